/*
 * Turns the particles of a ParticleContainer into camera-facing triangles in a ParticleMesh. The
 * constructor builds the mesh, loads one of six plasma textures and sets up an unshaded,
 * vertex-colored, translucent material. updateGeometry reads the camera's up and left vectors,
 * writes one triangle and color for each live particle into the front of the mesh, and zeroes the
 * alpha of the remaining slots. SmokeEmitter calls updateGeometry at the end of each update and
 * attaches geometry to its node.
 */
package net.ZaldeVel.smoke;

import com.jme3.util.BufferUtils;

import java.nio.FloatBuffer;

public final class SmokeRenderer {
    /**
     * Read afresh on each updateGeometry; its list size decides how many mesh slots are cleared
     * after the live ones.
     */
    private ParticleContainer container;
    private net.ZaldeVel.app.FlightSimulation game;

    private static boolean texturesLoaded = false;

    /**
     * A value of 0 selects ordinary alpha blending, and any other value selects additive alpha
     * blending in the constructor.
     */
    private int blendMode;

    // Temporary variables used in some functions. We declare them here
    // so we don't have to allocate them every time.
    private org.openmali.vecmath2.Vector3f up = new org.openmali.vecmath2.Vector3f();
    private org.openmali.vecmath2.Vector3f left = new org.openmali.vecmath2.Vector3f();
    private float colorR, colorG, colorB;
    /**
     * Set to 0.01 times the game's airport level on each updateGeometry and multiplied into every
     * particle's alpha.
     */
    private float scale;
    /**
     * cornerA and cornerB are the billboard's two half-axes (a quarter of up and left, possibly
     * stretched), and C, D and E are the triangle corners built from them.
     */
    private org.openmali.vecmath2.Point3f cornerA = new org.openmali.vecmath2.Point3f();
    private org.openmali.vecmath2.Point3f cornerB = new org.openmali.vecmath2.Point3f();
    private org.openmali.vecmath2.Point3f cornerC = new org.openmali.vecmath2.Point3f();
    private org.openmali.vecmath2.Point3f cornerD = new org.openmali.vecmath2.Point3f();
    private org.openmali.vecmath2.Point3f cornerE = new org.openmali.vecmath2.Point3f();
    private org.openmali.vecmath2.Vector3f center = new org.openmali.vecmath2.Vector3f();

    // The mesh holding one triangle per particle.
    private ParticleMesh mesh;

    // The material for this renderer.
    private com.jme3.material.Material material;

    // The geometry for this renderer. It owns the material and mesh.
    com.jme3.scene.Geometry geometry;

    /**
     * Update the geometry referenced by this renderer.
     */
    public final void updateGeometry() {
        int numVisible;

        numVisible = 0;

        // Get the left and up camera vectors.
        com.jme3.renderer.Camera cam;

        // In VR mode only the left-eye camera's axes orient the billboards.
        if (game.getLauncher().isVrMode()) {
            cam = game.getLauncher().getVrEnvironment().getVRViewManager().getLeftCamera();
        } else {
            cam = game.getCamera2();
        }

        // tempVector carries the jME camera vectors into the openmali up and left used by the dot
        // products below.
        cam.getUp(tempVector);
        up.set(tempVector.getX(), tempVector.getY(), tempVector.getZ());
        cam.getLeft(tempVector);
        left.set(tempVector.getX(), tempVector.getY(), tempVector.getZ());
        java.util.List sourcels = container.getParticles();
        int size, idx;
        scale = 0.01f * game.getAirportLevel();

        // numVisible counts written triangles, so live particles are packed into the first slots
        // in list order rather than keeping their list index.
        for (idx = 0, size = sourcels.size(); idx < size; ++idx) {
            Particle part = (Particle) sourcels.get(idx);
            // Only strictly positive remaining life is drawn, so particles at zero or below are
            // skipped.
            if (part.remainingLife > 0) {
                center.set(part.position); //update the position
                final float particleSize = part.size;

                if (part.stretch > 0) {
                    float speedRight = left.dot(part.direction); // if positive, means the speed is pointing in the left direction.
                    float speedUp = up.dot(part.direction); // if positive, means the speed is pointing in the up direction.
                    // This is the length of the direction projected onto the screen plane. It is
                    // zero when the particle moves straight along the view axis, and that case
                    // falls back to the unstretched billboard.
                    final float speedProjectOnImage = org.openmali.FastMath.sqrt(speedRight * speedRight + speedUp *
                            speedUp);

                    if (speedProjectOnImage > 0) {
                        // This is the direction sin cos using left and up as the basis (left is cos, up is sin)
                        final float cos = Math.abs(speedRight / speedProjectOnImage);
                        // cos and sin are chosen so that (cos, -sin) in the left/up basis is plus
                        // or minus the normalized projected direction. The sign cancels because
                        // the stretch below uses that direction twice.
                        final float sin = -Math.signum(speedUp * speedRight) *
                                org.openmali.FastMath.sqrt(1f - cos * cos);

                        // Stretch both basis vectors along the projected speed direction
                        final float scale = speedProjectOnImage * part.stretch;
                        // Applies I + s·d·dᵀ to left and up, so the component along d grows by 1+s
                        // and the perpendicular one is unchanged. For motion purely along left
                        // with projection 1 and stretch 2, cos is 1, sin is 0, cornerB is 3·left
                        // and cornerA is up. This local scale lives only in this block, and the
                        // alpha below uses the field.
                        cornerB.setX(left.getX() * (1f + scale * cos * cos) - scale * cos * sin * up.getX());
                        cornerB.setY(left.getY() * (1f + scale * cos * cos) - scale * cos * sin * up.getY());
                        cornerB.setZ(left.getZ() * (1f + scale * cos * cos) - scale * cos * sin * up.getZ());

                        cornerA.setX(up.getX() * (1f + scale * sin * sin) - scale * cos * sin * left.getX());
                        cornerA.setY(up.getY() * (1f + scale * sin * sin) - scale * cos * sin * left.getY());
                        cornerA.setZ(up.getZ() * (1f + scale * sin * sin) - scale * cos * sin * left.getZ());
                    } else {
                        cornerA.set(up);
                        cornerB.set(left);
                    }
                } else {
                    cornerA.set(up);
                    cornerB.set(left);

                }

                // With A = up/4 and B = left/4, the corners are D = -A/2-B/2, C = D+2A and E =
                // D+2B. That is a right triangle whose legs are twice the sides of the texture
                // square.
                cornerA.scale(0.25f);
                cornerB.scale(0.25f);

                // The three corners of the particle triangle, relative to its center
                cornerC.setX((1.5f) * cornerA.getX() - (0.5f) * cornerB.getX());
                cornerC.setY((1.5f) * cornerA.getY() - (0.5f) * cornerB.getY());
                cornerC.setZ((1.5f) * cornerA.getZ() - (0.5f) * cornerB.getZ());

                cornerD.setX((-0.5f) * cornerA.getX() - (0.5f) * cornerB.getX());
                cornerD.setY((-0.5f) * cornerA.getY() - (0.5f) * cornerB.getY());
                cornerD.setZ((-0.5f) * cornerA.getZ() - (0.5f) * cornerB.getZ());

                cornerE.setX((-0.5f) * cornerA.getX() + (1.5f) * cornerB.getX());
                cornerE.setY((-0.5f) * cornerA.getY() + (1.5f) * cornerB.getY());
                cornerE.setZ((-0.5f) * cornerA.getZ() + (1.5f) * cornerB.getZ());

                // Multiply by particle size
                cornerE.scale(particleSize);
                cornerD.scale(particleSize);
                cornerC.scale(particleSize);

                // The order D, C, E matches the texture coordinates (0,0), (2,0) and (0,2) from
                // ParticleMesh, and with back-face culling on this order also decides which side
                // is drawn.
                triangleVertices[0] = cornerD.getX() + center.getX();
                triangleVertices[1] = cornerD.getY() + center.getY();
                triangleVertices[2] = cornerD.getZ() + center.getZ();
                triangleVertices[3] = cornerC.getX() + center.getX();
                triangleVertices[4] = cornerC.getY() + center.getY();
                triangleVertices[5] = cornerC.getZ() + center.getZ();
                triangleVertices[6] = cornerE.getX() + center.getX();
                triangleVertices[7] = cornerE.getY() + center.getY();
                triangleVertices[8] = cornerE.getZ() + center.getZ();

                // Write the triangle into the position buffer of the mesh.
                final ParticleMesh m = mesh;
                final float[] t = triangleVertices;
                // This is the vertex index of the first corner, and setInBuffer writes three
                // floats at index*3.
                final int index = numVisible * 3;
                final FloatBuffer buf = (FloatBuffer) m.getBuffer(com.jme3.scene.VertexBuffer.Type.Position).getData();

                m.scratch.set(t[0], t[1], t[2]);
                BufferUtils.setInBuffer(m.scratch, buf, index);

                m.scratch.set(t[3], t[4], t[5]);
                BufferUtils.setInBuffer(m.scratch, buf, index + 1);

                m.scratch.set(t[6], t[7], t[8]);
                BufferUtils.setInBuffer(m.scratch, buf, index + 2);

                // Fade out with the remaining life:
                //  alpha = 1/2 * (remaining life / particle life)^2 * scale
                final float particleLifeTime = part.lifetime;
                final float particleRemainingLife = part.remainingLife;
                final float particleStretch = part.stretch;

                // At half its life a particle has ratio 0.5, so alpha is 0.5·0.25·scale =
                // 0.125·scale. A fresh particle starts near 0.5·scale.
                float alpha = (0.5f) * (particleRemainingLife / particleLifeTime) * (particleRemainingLife /
                        particleLifeTime) * scale;//now is adjusted for the level scale

                if (particleStretch > 0) {
                    // Stretched particles are dimmed; for example, stretch 2 divides alpha by 1.6.
                    alpha /= (1 + 0.3f * particleStretch);
                }

                particleData.set(colorR, colorG, colorB, alpha);
                mesh.setColor(particleData, numVisible * 3);
                mesh.setColor(particleData, numVisible * 3 + 1);
                mesh.setColor(particleData, numVisible * 3 + 2);

                ++numVisible;
            }
        }

        // Any remaining particles are unused; their alpha
        // component is set to zero
        for (int i = numVisible; i < sourcels.size(); ++i) {
            // Only alpha is cleared here, so these slots keep their old positions and draw fully
            // transparent.
            particleData.set(colorR, colorG, colorB, 0);
            mesh.setColor(particleData, i * 3);
            mesh.setColor(particleData, i * 3 + 1);
            mesh.setColor(particleData, i * 3 + 2);
        }

        // Passing each buffer its own data flags it as changed, so this frame's positions and
        // colors reach the renderer.
        mesh.getBuffer(com.jme3.scene.VertexBuffer.Type.Position)
                .updateData(mesh.getBuffer(com.jme3.scene.VertexBuffer.Type.Position).getData());
        mesh.getBuffer(com.jme3.scene.VertexBuffer.Type.Color)
                .updateData(mesh.getBuffer(com.jme3.scene.VertexBuffer.Type.Color).getData());
        // The bound covers every slot, including unused ones left at their old positions.
        mesh.updateBound();
    }

    /**
     * Construct a renderer that uses the given container for input
     * and builds its geometry from the container's particles.
     */
    public SmokeRenderer(int maxParticles, net.ZaldeVel.app.FlightSimulation game2,
                         SmokeEmitter container,
                         float r, float g, float b, int t, int blendMode) {
        game = game2;
        this.container = container;

        this.blendMode = blendMode;

        // Create the particle mesh
        mesh = new ParticleMesh(maxParticles);

        // Together with the next check, this clamps the texture number to 0..5, so the file loaded
        // is one of Media/plasma0.png to plasma5.png.
        if (t < 0) {
            System.out.println("Texture number " + t + " too small. Using 0");
            t = 0;
        }

        if (t > 5 || t < 0) {
            System.out.println("Texture number " + t + " too large. Using 5");
            t = 5;
        }

        material = new com.jme3.material.Material(game.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");

        // A URL locator rooted at the classpath URL of /splashscreen.png exists only for this one
        // load, so the relative Media path resolves against that location.
        game.getAssetManager()
                .registerLocator(net.ZaldeVel.hud2.MainApp
                                .class.getResource("/splashscreen.png").toString(),
                        com.jme3.asset.plugins.UrlLocator.class);

        com.jme3.texture.Texture stm = game.getAssetManager()
                .loadTexture("Media" + '/' + "plasma" + t + ".png");

        game.getAssetManager()
                .unregisterLocator(net.ZaldeVel.hud2.MainApp
                                .class.getResource("/splashscreen.png").toString(),
                        com.jme3.asset.plugins.UrlLocator.class);

        ((com.jme3.asset.DesktopAssetManager) game.getAssetManager())
                .clearCache();
        material.setTexture("ColorMap", stm);

        material.setColor("Color", com.jme3.math.ColorRGBA.White);

        // VertexColor lets the RGBA written per vertex in updateGeometry tint each triangle and
        // fade it through alpha.
        material.setParam("VertexColor", com.jme3.shader.VarType.Boolean, true);

        if (this.blendMode == 0) {
            material.getAdditionalRenderState().setBlendMode(com.jme3.material.RenderState.BlendMode.Alpha);
        } else {
            material.getAdditionalRenderState().setBlendMode(com.jme3.material.RenderState.BlendMode.AlphaAdditive);
        }

        material.getAdditionalRenderState().setFaceCullMode(com.jme3.material.RenderState.FaceCullMode.Back);

        // With depth writes off and the Translucent bucket, overlapping smoke triangles blend with
        // each other instead of hiding those drawn later.
        material.getAdditionalRenderState().setDepthWrite(false);

        geometry = new com.jme3.scene.Geometry("Smoke", mesh);
        geometry.setMaterial(material);
        geometry.setQueueBucket(com.jme3.renderer.queue.RenderQueue.Bucket.Translucent);

        mesh.updateBound();

        // Store colors for later
        colorR = r;
        colorG = g;
        colorB = b;
    }

    // Temporary vector used in updateGeometry
    private com.jme3.math.Vector3f tempVector = new com.jme3.math.Vector3f();

    /**
     * Holds the RGBA written to all three vertices of a slot and is reused for each particle.
     */
    private com.jme3.math.Vector4f particleData = new com.jme3.math.Vector4f();

    // Temporary buffer
    private final float[] triangleVertices = new float[9];
}
