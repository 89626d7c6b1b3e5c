// Stand-in for the host's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

/** Placing against a clicked face: into the clicked block if it is replaceable, else beside it. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit);
        BlockPos clicked = context.hit.m_82425_();
        this.pos = m_43725_().m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(context.hit.m_82434_());
    }

    @Override
    public BlockPos m_8083_() { return pos; }

    public boolean m_7059_() { return m_43725_().m_8055_(pos).m_247087_(); }
}
