// Stand-in for net.minecraft.client.model.RabbitModel (Minecraft 1.20.1): only what this mod uses.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.animal.Rabbit;

/** A plain rabbit shape of own making: a body (with tail and legs) and a head (with ears and nose) that follows the look. */
public class RabbitModel<T extends Rabbit> extends EntityModel<T> {
    private final ModelPart body;
    private final ModelPart head;

    public RabbitModel(ModelPart root) {
        this.body = root.m_171324_("body");
        this.head = root.m_171324_("head");
    }

    public static LayerDefinition m_170881_() { // createBodyLayer
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-3F, -2F, -5F, 6F, 5F, 10F)
                .m_171514_(52, 6).m_171481_(-1.5F, -1.5F, 5F, 3F, 3F, 2F).m_171514_(0, 15).m_171481_(-3F, 2F, -4F, 2F, 3F, 2F)
                .m_171481_(1F, 2F, -4F, 2F, 3F, 2F).m_171514_(16, 15).m_171481_(-4F, 3F, 0F, 2F, 2F, 5F).m_171481_(2F, 3F, 0F, 2F, 2F, 5F), PartPose.m_171419_(0F, 19F, 0F));
        mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171481_(-2.5F, -4F, -5F, 5F, 4F, 5F)
                .m_171514_(52, 0).m_171481_(0.5F, -9F, -1F, 2F, 5F, 1F).m_171481_(-2.5F, -9F, -1F, 2F, 5F, 1F)
                .m_171514_(32, 9).m_171481_(-0.5F, -2.5F, -5.5F, 1F, 1F, 1F), PartPose.m_171419_(0F, 17F, -4F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * Young rabbits get no scaling here, unlike Minecraft, which draws a baby's head and body
     * smaller.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        body.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        head.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head turns; Minecraft also swings the ears, haunches and feet with the hop.
        head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }
}
