/* Stand-in for AndEngine (GLES2 branch), not the real library: only what the game calls. */
package org.andengine.opengl.vbo;

/** No GL here: only the type. */
public class VertexBufferObjectManager {
}
