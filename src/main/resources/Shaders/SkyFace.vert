#import "Common/ShaderLib/GLSLCompat.glsllib"
// Sky box face projection: passes the direction from the eye (at CameraHeight above the origin)
// to the vertex; SkyInfinity faces are already centred on the eye.
uniform mat4 g_WorldViewProjectionMatrix;
uniform mat4 g_WorldMatrix;
uniform float m_CameraHeight;
attribute vec3 inPosition;
varying vec3 direction;

void main(){
    #ifdef INFINITY
        direction = inPosition;
    #else
        direction = (g_WorldMatrix * vec4(inPosition, 1.0)).xyz - vec3(0.0, m_CameraHeight, 0.0);
    #endif
    gl_Position = g_WorldViewProjectionMatrix * vec4(inPosition, 1.0);
}
