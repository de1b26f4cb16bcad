#import "Common/ShaderLib/GLSLCompat.glsllib"
// Unshaded quad whose texture is shifted by (shiftX, shiftY), for scrolling HUD strips.
uniform mat4 g_WorldViewProjectionMatrix;
uniform float m_shiftX;
uniform float m_shiftY;
attribute vec3 inPosition;
attribute vec2 inTexCoord;
varying vec2 texCoord;

void main(){
    texCoord = inTexCoord + vec2(m_shiftX, m_shiftY);
    gl_Position = g_WorldViewProjectionMatrix * vec4(inPosition, 1.0);
}
