/*
 * Defines a Mixin injection point that narrows BeforeInvoke to a single code shape. A candidate
 * call is accepted only when the next real instructions are String.toLowerCase, then a
 * local-variable object load, then either String.contains or a Match.contains call. Candidates
 * that fail this pattern are never passed to BeforeInvoke. A label compared against a search query
 * is found this way without relying on its method name.
 */
package com.talrivio.polyglottooltip.legacy.integration.ae2;

import java.util.Collection;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.MethodInsnNode;
import org.spongepowered.asm.mixin.injection.points.BeforeInvoke;
import org.spongepowered.asm.mixin.injection.struct.InjectionPointData;

/** Matches only invocations whose result is lower-cased and checked against a loaded query. */
public final class LabelSearchInvocation extends BeforeInvoke {

    /**
     * Holds the class's own fully qualified name.
     */
    public static final String ID =
        "com.talrivio.polyglottooltip.legacy.integration.ae2.LabelSearchInvocation";

    public LabelSearchInvocation(InjectionPointData data) { super(data); }

    @Override
    protected boolean addInsn(InsnList insns, Collection<AbstractInsnNode> nodes, AbstractInsnNode insn) {
        // The pattern check runs first, so BeforeInvoke only records calls that fit the query
        // shape.
        return isQueryLabel(insn) && super.addInsn(insns, nodes, insn);
    }

    static boolean isQueryLabel(AbstractInsnNode insn) {
        // The candidate's own result must be lower-cased straight away, as in
        // label.toLowerCase().contains(query).
        AbstractInsnNode lower = nextInstruction(insn);
        if (!isCall(lower, "java/lang/String", "toLowerCase", "()Ljava/lang/String;")) return false;
        AbstractInsnNode query = nextInstruction(lower);
        // The query has to be loaded from a local variable. A field read or a constant in this
        // position rejects the match.
        if (query == null || query.getOpcode() != Opcodes.ALOAD) return false;

        AbstractInsnNode match = nextInstruction(query);
        return isCall(match, "java/lang/String", "contains", "(Ljava/lang/CharSequence;)Z")
            || isCall(match, "me/towdium/jecharacters/util/Match", "contains",
                "(Ljava/lang/String;Ljava/lang/CharSequence;)Z");
    }

    private static AbstractInsnNode nextInstruction(AbstractInsnNode node) {
        // Skips pseudo-instructions such as labels, line numbers and frames, which ASM gives a
        // negative opcode. The result is null at the end of the list.
        do node = node.getNext();
        while (node != null && node.getOpcode() < 0);
        return node;
    }

    private static boolean isCall(AbstractInsnNode node, String owner, String name, String desc) {
        // A null node, or a node that is not a method call, never matches.
        if (!(node instanceof MethodInsnNode)) return false;
        MethodInsnNode call = (MethodInsnNode) node;
        return owner.equals(call.owner) && name.equals(call.name) && desc.equals(call.desc);
    }
}
