// Stand-in for net.minecraft.util.RandomSource (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216327_() { return m_216335_(new Random().nextLong()); } // create
    static RandomSource m_216335_(long seed) { return new Java(seed); } // create(seed)

    int m_188503_(int bound); // nextInt(bound)
    long m_188505_(); // nextLong
    boolean m_188499_(); // nextBoolean
    float m_188501_(); // nextFloat
    double m_188500_(); // nextDouble
    double m_188583_(); // nextGaussian

    default double m_216328_(double center, double spread) { return center + spread * (m_188500_() - m_188500_()); } // triangle

    /** The plain implementation: java.util.Random underneath. */
    final class Java implements RandomSource {
        private final Random r;
        Java(long seed) { r = new Random(seed); }
        public int m_188503_(int bound) { return r.nextInt(bound); }
        public long m_188505_() { return r.nextLong(); }
        public boolean m_188499_() { return r.nextBoolean(); }
        public float m_188501_() { return r.nextFloat(); }
        public double m_188500_() { return r.nextDouble(); }
        public double m_188583_() { return r.nextGaussian(); }
    }
}
