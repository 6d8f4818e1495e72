#version 150

// One pass of the separable glow blur; samples behind the glow's own depth count less.
uniform sampler2D Sampler0;
uniform sampler2D Sampler1;
uniform vec2 ScreenSize;
uniform vec2 BlurDir;
uniform float Radius;
uniform float ProjA;
uniform float ProjB;

in vec2 texCoord;

out vec4 fragColor;

float linearDepth(float depth) {
    return ProjB / (depth * 2.0 - 1.0 + ProjA);
}

void main() {
    vec2 pixel = BlurDir / ScreenSize;
    float centre = linearDepth(texture(Sampler1, texCoord).r);
    vec4 sum = vec4(0.0);
    float total = 0.0;
    for (float i = -Radius; i <= Radius; i += 1.0) {
        vec2 uv = texCoord + pixel * i;
        float weight = (1.0 - abs(i) / (Radius + 1.0)) / (1.0 + abs(linearDepth(texture(Sampler1, uv).r) - centre));
        sum += texture(Sampler0, uv) * weight;
        total += weight;
    }
    fragColor = sum / total;
}
