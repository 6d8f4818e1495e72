// Stand-in for net.minecraftforge.client.event.ViewportEvent (Forge 47): only what this mod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
    /**
     * Renderer, camera and partial tick are dropped here; the real event keeps them for
     * getRenderer(), getCamera() and getPartialTick().
     */
    public ViewportEvent(GameRenderer renderer, Camera camera, double partialTick) {
    }

    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw;
        private float pitch;
        private final float roll;

        public ComputeCameraAngles(GameRenderer renderer, Camera camera, double partialTick, float yaw, float pitch, float roll) {
            super(renderer, camera, partialTick);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }
    }
}
