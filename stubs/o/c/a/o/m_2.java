// Adapter: com.bumptech.glide.manager.RequestManagerTreeNode (Glide 4.11) under its shortened name.
package o.c.a.o;

import com.bumptech.glide.manager.RequestManagerTreeNode;

public interface m_2 extends RequestManagerTreeNode {
}
