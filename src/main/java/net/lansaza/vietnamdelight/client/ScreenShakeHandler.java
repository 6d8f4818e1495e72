/*
 * Jitters the camera: triggerShake sets a counter, and each camera-angle event while it is
 * positive adds random yaw and pitch offsets in [-2, 2) degrees and decrements it. A new trigger
 * overwrites the count rather than extending it.
 */
package net.lansaza.vietnamdelight.client;

import java.util.Random;

import net.minecraftforge.client.event.ViewportEvent;

public class ScreenShakeHandler {
    private static int shakeTicks = 0;
    private static final Random random = new Random();

    public static void triggerShake(int duration) {
        shakeTicks = duration;
    }

    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        if (shakeTicks > 0) {
            float shakeStrength = 4.0f;

            float yawOffset = (random.nextFloat() - 0.5f) * shakeStrength;
            float pitchOffset = (random.nextFloat() - 0.5f) * shakeStrength;

            event.setYaw(event.getYaw() + yawOffset);
            event.setPitch(event.getPitch() + pitchOffset);

            shakeTicks--;
        }
    }
}
