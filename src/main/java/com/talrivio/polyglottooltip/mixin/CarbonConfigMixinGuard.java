/*
 * Decides whether the ForgeArray and ForgeValue classes have the exact bytecode that the
 * save-index or removal-index mixins expect, by comparing their method bodies instruction by
 * instruction against fixed patterns. needsSaveIndexFix covers classes with a private save(String,
 * ForgeValue). needsRemovalIndexFix covers classes without one, where removeNode, ForgeValue.save
 * and the lambdas built in reload and createNode carry an int index. Both use shared helpers that
 * find a unique non-static method, drop pseudo-instructions such as labels and line numbers, and
 * test single instructions against expected opcodes and operands. Any mismatch returns false, so a
 * class with different code leaves the mixin unapplied.
 */
package com.talrivio.polyglottooltip.mixin;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

final class CarbonConfigMixinGuard {
    /**
     * Dotted names are used by the plugin to look up classes and to compare mixin targets; the
     * slash forms below are the internal names that appear as bytecode operands.
     */
    static final String ARRAY = "carbonconfiglib.gui.impl.forge.ForgeArray";
    static final String VALUE = "carbonconfiglib.gui.impl.forge.ForgeValue";

    private static final String ARRAY_OWNER = ARRAY.replace('.', '/');
    private static final String VALUE_OWNER = VALUE.replace('.', '/');
    private static final String LIST = "Ljava/util/List;";
    private static final String CONSUMER = "Ljava/util/function/Consumer;";
    /**
     * Descriptor of a void method taking a String and a ForgeValue, the signature of the save
     * method being matched.
     */
    private static final String SAVE = "(Ljava/lang/String;L" + VALUE_OWNER + ";)V";

    private CarbonConfigMixinGuard() {
    }

    /**
     * Matches a save body equivalent to: int i = values.indexOf(arg2); if (i == -1) return;
     * currentValues.set(0, arg1); with an optional this.autosave() before the final return.
     */
    static boolean needsSaveIndexFix(ClassNode array) {
        if (!arrayFields(array)) return false;
        MethodNode save = method(array, "save", SAVE);
        // save must resolve to exactly one instance method and be private; a public or missing
        // save fails here.
        if (save == null || (save.access & Opcodes.ACC_PRIVATE) == 0) return false;
        List<AbstractInsnNode> code = instructions(save);
        // The shared prefix is 15 real instructions (indexes 0 to 14), so the short form ends with
        // a RETURN at 16 and the autosave form adds ALOAD 0, the call and RETURN for 18.
        if (code.size() != 16 && code.size() != 18) return false;
        // Local 3 holds the index from indexOf; the jump label must resolve to instruction 9, so
        // the not-equal branch skips only the lone RETURN.
        if (!(var(code.get(0), Opcodes.ALOAD, 0)
                && field(code.get(1), Opcodes.GETFIELD, ARRAY_OWNER, "values", LIST)
                && var(code.get(2), Opcodes.ALOAD, 2)
                && call(code.get(3), Opcodes.INVOKEINTERFACE, "java/util/List", "indexOf", "(Ljava/lang/Object;)I")
                && var(code.get(4), Opcodes.ISTORE, 3)
                && var(code.get(5), Opcodes.ILOAD, 3)
                && code.get(6).getOpcode() == Opcodes.ICONST_M1
                && code.get(7) instanceof JumpInsnNode jump
                && jump.getOpcode() == Opcodes.IF_ICMPNE
                && nextInstruction(jump.label) == code.get(9)
                && code.get(8).getOpcode() == Opcodes.RETURN
                && var(code.get(9), Opcodes.ALOAD, 0)
                && field(code.get(10), Opcodes.GETFIELD, ARRAY_OWNER, "currentValues", LIST)
                && code.get(11).getOpcode() == Opcodes.ICONST_0
                && var(code.get(12), Opcodes.ALOAD, 1)
                && call(code.get(13), Opcodes.INVOKEINTERFACE, "java/util/List", "set",
                "(ILjava/lang/Object;)Ljava/lang/Object;")
                && code.get(14).getOpcode() == Opcodes.POP)) return false;
        // autosave is accepted as either a virtual or a special call, but it must also exist as a
        // single non-static autosave()V in the class.
        return code.size() == 16
                ? code.get(15).getOpcode() == Opcodes.RETURN
                : var(code.get(15), Opcodes.ALOAD, 0)
                && (call(code.get(16), Opcodes.INVOKEVIRTUAL, ARRAY_OWNER, "autosave", "()V")
                || call(code.get(16), Opcodes.INVOKESPECIAL, ARRAY_OWNER, "autosave", "()V"))
                && method(array, "autosave", "()V") != null
                && code.get(17).getOpcode() == Opcodes.RETURN;
    }

    /**
     * Applies only when save(String, ForgeValue) is absent. ForgeValue must have exactly one
     * non-static, non-final Consumer field saved and exactly one non-static String field current,
     * which may be final.
     */
    static boolean needsRemovalIndexFix(ClassNode array, ClassNode value) {
        if (!arrayFields(array) || value == null || !VALUE_OWNER.equals(value.name)
                || !hasField(value, "saved", CONSUMER, true)
                || !hasField(value, "current", "Ljava/lang/String;", false)
                || method(array, "save", SAVE) != null) return false;
        // A missing removeNode(int) gives an empty list, which fails the size test; 11
        // instructions is exactly values.remove(i); currentValues.remove(i); return.
        List<AbstractInsnNode> remove = instructions(method(array, "removeNode", "(I)V"));
        if (remove.size() != 11 || !(var(remove.get(0), Opcodes.ALOAD, 0)
                && field(remove.get(1), Opcodes.GETFIELD, ARRAY_OWNER, "values", LIST)
                && var(remove.get(2), Opcodes.ILOAD, 1)
                && call(remove.get(3), Opcodes.INVOKEINTERFACE, "java/util/List", "remove", "(I)Ljava/lang/Object;")
                && remove.get(4).getOpcode() == Opcodes.POP
                && var(remove.get(5), Opcodes.ALOAD, 0)
                && field(remove.get(6), Opcodes.GETFIELD, ARRAY_OWNER, "currentValues", LIST)
                && var(remove.get(7), Opcodes.ILOAD, 1)
                && call(remove.get(8), Opcodes.INVOKEINTERFACE, "java/util/List", "remove", "(I)Ljava/lang/Object;")
                && remove.get(9).getOpcode() == Opcodes.POP
                && remove.get(10).getOpcode() == Opcodes.RETURN)) return false;
        // ForgeValue.save() must be nothing but saved.accept(current).
        List<AbstractInsnNode> save = instructions(method(value, "save", "()V"));
        return save.size() == 6 && var(save.get(0), Opcodes.ALOAD, 0)
                && field(save.get(1), Opcodes.GETFIELD, VALUE_OWNER, "saved", CONSUMER)
                && var(save.get(2), Opcodes.ALOAD, 0)
                && field(save.get(3), Opcodes.GETFIELD, VALUE_OWNER, "current", "Ljava/lang/String;")
                && call(save.get(4), Opcodes.INVOKEINTERFACE, "java/util/function/Consumer", "accept",
                "(Ljava/lang/Object;)V")
                && save.get(5).getOpcode() == Opcodes.RETURN
                && callbackWiring(array, value, "reload")
                && callbackWiring(array, value, "createNode");
    }

    /**
     * Scans methodName()V for invokedynamic factories that build a Consumer capturing the
     * ForgeArray and an int. Each such factory must be a LambdaMetafactory lambda whose body
     * matches indexCallback. It must be followed directly by a ForgeValue constructor whose last
     * parameter is a Consumer stored into saved. Any factory that deviates returns false at once.
     */
    private static boolean callbackWiring(ClassNode array, ClassNode value, String methodName) {
        List<AbstractInsnNode> code = instructions(method(array, methodName, "()V"));
        int callbacks = 0;
        // Stopping one short of the end guarantees code.get(index + 1) exists when the constructor
        // call after the factory is read.
        for (int index = 0; index + 1 < code.size(); index++) {
            if (!(code.get(index) instanceof InvokeDynamicInsnNode factory)
                    || !factory.desc.equals("(L" + ARRAY_OWNER + ";I)Ljava/util/function/Consumer;")) continue;
            // bsmArgs hold the erased signature (Object)V, the implementation handle, and the
            // instantiated signature (String)V, in that order.
            if (!(factory.name.equals("accept")
                    && factory.bsm.getOwner().equals("java/lang/invoke/LambdaMetafactory")
                    && factory.bsm.getName().equals("metafactory")
                    && factory.bsm.getTag() == Opcodes.H_INVOKESTATIC
                    && !factory.bsm.isInterface()
                    && factory.bsmArgs.length == 3
                    && Type.getMethodType("(Ljava/lang/Object;)V").equals(factory.bsmArgs[0])
                    && Type.getMethodType("(Ljava/lang/String;)V").equals(factory.bsmArgs[2])
                    && factory.bsmArgs[1] instanceof Handle implementation
                    && implementation.getOwner().equals(ARRAY_OWNER)
                    && (implementation.getTag() == Opcodes.H_INVOKEVIRTUAL
                    || implementation.getTag() == Opcodes.H_INVOKESPECIAL)
                    && !implementation.isInterface()
                    && implementation.getName().startsWith("lambda$" + methodName + "$")
                    && implementation.getDesc().equals("(ILjava/lang/String;)V")
                    && indexCallback(method(array, implementation.getName(), implementation.getDesc()))
                    && (code.get(index + 1) instanceof MethodInsnNode constructor)
                    && call(constructor, Opcodes.INVOKESPECIAL, VALUE_OWNER, "<init>", constructor.desc)
                    && constructor.desc.endsWith(CONSUMER + ")V")
                    && savesConsumerArgument(method(value, "<init>", constructor.desc)))) return false;
            callbacks++;
        }
        // Exactly one matching factory is required: with none, or with two in the same method, the
        // wiring is rejected.
        return callbacks == 1;
    }

    /**
     * Matches currentValues.set(index, string) with its result discarded: 7 instructions, or 8
     * when a CHECKCAST to String sits before the POP, so pop is 5 or 6.
     */
    private static boolean indexCallback(MethodNode callback) {
        List<AbstractInsnNode> code = instructions(callback);
        if (code.size() != 7 && code.size() != 8) return false;
        int pop = code.size() - 2;
        return var(code.get(0), Opcodes.ALOAD, 0)
                && field(code.get(1), Opcodes.GETFIELD, ARRAY_OWNER, "currentValues", LIST)
                && var(code.get(2), Opcodes.ILOAD, 1)
                && var(code.get(3), Opcodes.ALOAD, 2)
                && call(code.get(4), Opcodes.INVOKEINTERFACE, "java/util/List", "set",
                "(ILjava/lang/Object;)Ljava/lang/Object;")
                && (code.size() == 7 || code.get(5) instanceof TypeInsnNode cast
                && cast.getOpcode() == Opcodes.CHECKCAST
                && cast.desc.equals("java/lang/String"))
                && code.get(pop).getOpcode() == Opcodes.POP
                && code.get(pop + 1).getOpcode() == Opcodes.RETURN;
    }

    private static boolean savesConsumerArgument(MethodNode constructor) {
        if (constructor == null) return false;
        Type[] arguments = Type.getArgumentTypes(constructor.desc);
        // Slot 0 is this, and each earlier parameter adds its size, so the Consumer's slot is
        // found; e.g. (String, int, Consumer) gives 1+1+1 = 3 and (long, Consumer) gives 1+2 = 3.
        int consumer = 1;
        for (int index = 0; index < arguments.length - 1; index++) {
            consumer += arguments[index].getSize();
        }
        List<AbstractInsnNode> code = instructions(constructor);
        int writes = 0;
        for (int index = 0; index < code.size(); index++) {
            // Every PUTFIELD to saved must be preceded by ALOAD 0 and the load of the Consumer
            // parameter; a store of any other value rejects the constructor.
            if (!field(code.get(index), Opcodes.PUTFIELD, VALUE_OWNER, "saved", CONSUMER)) continue;
            if (index < 2 || !var(code.get(index - 2), Opcodes.ALOAD, 0)
                    || !var(code.get(index - 1), Opcodes.ALOAD, consumer)) return false;
            writes++;
        }
        return writes == 1;
    }

    /**
     * Requires the class to be ForgeArray with exactly one non-static List field each for values
     * and currentValues; final is allowed.
     */
    private static boolean arrayFields(ClassNode array) {
        return array != null && ARRAY_OWNER.equals(array.name)
                && hasField(array, "values", LIST, false)
                && hasField(array, "currentValues", LIST, false);
    }

    /**
     * Counts fields matching name, descriptor and non-static, also excluding final ones when
     * writable is set; true only for a count of exactly one.
     */
    private static boolean hasField(ClassNode owner, String name, String descriptor, boolean writable) {
        return owner.fields.stream().filter(field -> field.name.equals(name)
                && field.desc.equals(descriptor)
                && (field.access & (Opcodes.ACC_STATIC | (writable ? Opcodes.ACC_FINAL : 0))) == 0).count() == 1;
    }

    /**
     * Returns null when no method matches, when a second match appears, or as soon as a match is
     * native, abstract or static.
     */
    private static MethodNode method(ClassNode owner, String name, String descriptor) {
        MethodNode found = null;
        for (MethodNode candidate : owner.methods) {
            if (!candidate.name.equals(name) || !candidate.desc.equals(descriptor)) continue;
            if (found != null || (candidate.access
                    & (Opcodes.ACC_NATIVE | Opcodes.ACC_ABSTRACT | Opcodes.ACC_STATIC)) != 0) return null;
            found = candidate;
        }
        return found;
    }

    /**
     * Pseudo-instructions report an opcode of -1 and are dropped, so list indexes count only
     * executable instructions. A null method, a method with try/catch blocks, or a body skipped by
     * SKIP_CODE yields an empty list that then fails every size check.
     */
    private static List<AbstractInsnNode> instructions(MethodNode method) {
        List<AbstractInsnNode> result = new ArrayList<>();
        if (method != null && method.tryCatchBlocks.isEmpty()) {
            for (AbstractInsnNode instruction : method.instructions) {
                if (instruction.getOpcode() >= 0) result.add(instruction);
            }
        }
        return result;
    }

    /**
     * Walks from a jump label past pseudo nodes to the first real instruction, so it can be
     * compared with entries of the filtered list.
     */
    private static AbstractInsnNode nextInstruction(AbstractInsnNode instruction) {
        while (instruction != null && instruction.getOpcode() < 0) {
            instruction = instruction.getNext();
        }
        return instruction;
    }

    private static boolean var(AbstractInsnNode instruction, int opcode, int index) {
        return instruction instanceof VarInsnNode var && var.getOpcode() == opcode && var.var == index;
    }

    private static boolean field(AbstractInsnNode instruction, int opcode, String owner,
            String name, String descriptor) {
        return instruction instanceof FieldInsnNode field
                && field.getOpcode() == opcode && field.owner.equals(owner)
                && field.name.equals(name) && field.desc.equals(descriptor);
    }

    private static boolean call(AbstractInsnNode instruction, int opcode, String owner,
            String name, String descriptor) {
        // The interface flag must agree with the opcode, so a List or Consumer call counts only as
        // INVOKEINTERFACE and a class call only with itf false.
        return instruction instanceof MethodInsnNode call && call.getOpcode() == opcode
                && call.owner.equals(owner) && call.name.equals(name)
                && call.desc.equals(descriptor)
                && call.itf == (opcode == Opcodes.INVOKEINTERFACE);
    }
}
