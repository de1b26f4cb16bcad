#import "Common/ShaderLib/GLSLCompat.glsllib"
// Sky box face projection: the face texture (FACE 0..5 = +X, -X, +Z, -Z, +Y, -Y) seen along the
// direction, scaled by the scene brightness.
uniform sampler2D m_Texture;
uniform float m_Brightness;
varying vec3 direction;

void main(){
    vec3 d = direction;
    vec2 uv;
    #if FACE == 0
        uv = vec2(d.z, d.y) / d.x;
    #elif FACE == 1
        uv = vec2(d.z, -d.y) / d.x;
    #elif FACE == 2
        uv = vec2(-d.x, d.y) / d.z;
    #elif FACE == 3
        uv = vec2(d.x, d.y) / -d.z;
    #elif FACE == 4
        uv = vec2(d.x, d.z) / d.y;
    #else
        uv = vec2(d.x, d.z) / d.y;
    #endif
    vec4 color = texture2D(m_Texture, 0.5 + 0.5 * uv);
    gl_FragColor = vec4(color.rgb * m_Brightness, color.a);
}
