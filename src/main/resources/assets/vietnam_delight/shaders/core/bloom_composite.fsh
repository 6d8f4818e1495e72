#version 150

// Adds the blurred glow onto the world where nothing of the world stands in front of the glowing blocks.
uniform sampler2D Sampler0;
uniform sampler2D Sampler1;
uniform sampler2D Sampler2;
uniform vec2 ScreenSize;
uniform float Strength;
uniform float ProjA;
uniform float ProjB;

out vec4 fragColor;

float linearDepth(float depth) {
    return ProjB / (depth * 2.0 - 1.0 + ProjA);
}

void main() {
    vec2 uv = gl_FragCoord.xy / ScreenSize;
    float glow = linearDepth(texture(Sampler1, uv).r);
    float world = linearDepth(texture(Sampler2, uv).r);
    float visible = world + 0.5 < glow ? 0.0 : 1.0;
    fragColor = vec4(texture(Sampler0, uv).rgb * Strength * visible, 1.0);
}
