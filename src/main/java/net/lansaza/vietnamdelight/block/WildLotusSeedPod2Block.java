/*
 * A second wild seed pod, identical to WildLotusSeedPodBlock in behaviour.
 */
package net.lansaza.vietnamdelight.block;

public class WildLotusSeedPod2Block extends WildLotusSeedPodBlock {
}
