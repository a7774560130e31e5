/*
 * Inspects AE2's RepoSearch bytecode and GTO's mixin config before RepoSearch is loaded, to find
 * the predicate class GTO uses in place of the name predicate. prepare takes a class name and a
 * resource loader, and acts only for the dotted RepoSearch name. It first checks with ASM that
 * getPredicates has the exact expected shape, then reads gtocore.mixins.json, the redirect mixin
 * and the predicate class it builds. The dotted name of that class goes into a volatile field that
 * isGtoNamePredicate compares against. A read or parse failure gives false or a null predicate,
 * never an exception to the caller.
 */
package com.talrivio.polyglottooltip.integration.ae2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * 校验 AE2 terminal 搜索的 predicate 布局，并找出 GTO 用来替换名称搜索的 predicate 类。
 */
public final class ForgeAe2RepoSearchLayout {
    private static final String REPO = "appeng/client/gui/me/search/RepoSearch";
    private static final String SEARCH_PACKAGE = "appeng/client/gui/me/search/";
    /**
     * Descriptor of getPredicates: takes one String and returns a List.
     */
    private static final String PARSER = "(Ljava/lang/String;)Ljava/util/List;";
    private static final String ARRAY_LIST = "java/util/ArrayList";
    /**
     * Descriptor of ArrayList.add(Object) returning boolean, shared by the RepoSearch check and
     * the mixin body check.
     */
    private static final String ADD = "(Ljava/lang/Object;)Z";

    private static final String GTO_MIXIN_PACKAGE = "com.gtocore.mixin";
    private static final String GTO_MIXIN = "ae2.search.RepoSearchMixin";
    private static final String STRING_CONSTRUCTOR = "(Ljava/lang/String;)V";
    /**
     * Expected order of every NEW in getPredicates: the result list first, then the five
     * predicates with the name predicate last. Compared with equals, so an extra, missing or
     * reordered construction fails the layout check.
     */
    private static final List<String> CONSTRUCTIONS = List.of(
            ARRAY_LIST,
            SEARCH_PACKAGE + "ModSearchPredicate",
            SEARCH_PACKAGE + "TooltipsSearchPredicate",
            SEARCH_PACKAGE + "TagSearchPredicate",
            SEARCH_PACKAGE + "ItemIdSearchPredicate",
            SEARCH_PACKAGE + "NameSearchPredicate"
    );
    /**
     * Null until prepare finds a valid GTO predicate, and reset to null when that lookup fails;
     * volatile so the value written by prepare is visible to threads calling isGtoNamePredicate.
     */
    private static volatile String gtoNamePredicate;

    private ForgeAe2RepoSearchLayout() {
    }

    /**
     * The return value reflects only the class name and the layout check, so true with a null
     * predicate is possible. A failed layout check returns false and leaves any earlier
     * gtoNamePredicate in place.
     */
    public static boolean prepare(String className, Function<String, InputStream> resources) {
        if (!REPO.replace('/', '.').equals(className)) return false;
        try {
            if (!matchesParser(readClass(resources, REPO))) return false;
        } catch (IOException | RuntimeException ignored) {
            return false;
        }
        try {
            gtoNamePredicate = readGtoPredicate(resources);
        } catch (IOException | RuntimeException ignored) {
            gtoNamePredicate = null;
        }
        return true;
    }

    public static boolean isGtoNamePredicate(String className) {
        // className must not be null; while the stored predicate is null this is false for every
        // name.
        return className.equals(gtoNamePredicate);
    }

    private static boolean matchesParser(ClassNode repo) {
        if (repo == null || !REPO.equals(repo.name)) return false;
        MethodNode parser = findMethod(repo, "getPredicates", PARSER);
        // The method must be an instance method and keep its local variable table, because the
        // terms check below relies on debug names.
        if (parser == null || (parser.access & Opcodes.ACC_STATIC) != 0 || parser.localVariables == null) {
            return false;
        }

        var code = executableInstructions(parser);
        var returns = code.stream().filter(insn -> insn.getOpcode() == Opcodes.ARETURN).toList();
        // The last real instruction must be the only ARETURN and be preceded by ALOAD 3, so the
        // method returns whatever slot 3 holds.
        if (returns.size() != 1 || code.size() < 2 || returns.get(0) != code.get(code.size() - 1)
                || !isVariable(code.get(code.size() - 2), Opcodes.ALOAD, 3)) {
            return false;
        }

        int returnIndex = parser.instructions.indexOf(returns.get(0));
        // Counts slot-2 locals whose scope spans the return and that are named terms with type
        // String[]; exactly one is required.
        long activeTerms = parser.localVariables.stream()
                .filter(local -> local.index == 2
                        && parser.instructions.indexOf(local.start) <= returnIndex
                        && parser.instructions.indexOf(local.end) > returnIndex)
                .filter(local -> "terms".equals(local.name) && "[Ljava/lang/String;".equals(local.desc))
                .count();
        // Exactly one store into slot 2, so terms is assigned once.
        long writesToTerms = code.stream().filter(insn -> isVariable(insn, Opcodes.ASTORE, 2)).count();
        long adds = code.stream().filter(insn -> calls(insn, Opcodes.INVOKEVIRTUAL, ARRAY_LIST, "add", ADD)).count();
        var constructors = code.stream()
                .filter(insn -> insn.getOpcode() == Opcodes.NEW)
                .map(insn -> ((TypeInsnNode) insn).desc)
                .toList();
        List<String> prefixes = new ArrayList<>();
        // Collects, in code order, each String literal loaded directly before a String.startsWith
        // call; for example ldc "@" followed by startsWith adds "@".
        for (int i = 1; i < code.size(); i++) {
            if (calls(code.get(i), Opcodes.INVOKEVIRTUAL, "java/lang/String", "startsWith", "(Ljava/lang/String;)Z")
                    && code.get(i - 1) instanceof LdcInsnNode literal && literal.cst instanceof String prefix) {
                prefixes.add(prefix);
            }
        }

        // 这里匹配的是完整的 predicate 优先级：其中只有名称是最终兜底。
        return activeTerms == 1L && writesToTerms == 1L && adds == 5L
                && constructors.equals(CONSTRUCTIONS)
                && prefixes.equals(List.of("@", "#", "$", "*"));
    }

    /**
     * Returns null when the config is absent, its package differs, it has no client array, or the
     * mixin is not listed there. A config without a package key throws, and prepare catches that.
     */
    private static String readGtoPredicate(Function<String, InputStream> resources) throws IOException {
        try (InputStream stream = resources.apply("gtocore.mixins.json")) {
            if (stream == null) return null;
            JsonObject config = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!GTO_MIXIN_PACKAGE.equals(config.get("package").getAsString()) || !config.has("client")) return null;
            boolean registered = config.getAsJsonArray("client").asList().stream()
                    .anyMatch(entry -> GTO_MIXIN.equals(entry.getAsString()));
            if (!registered) return null;
        }

        // Builds the internal path from the package and the mixin name, e.g.
        // com/gtocore/mixin/ae2/search/RepoSearchMixin.
        ClassNode mixin = readClass(resources, GTO_MIXIN_PACKAGE.replace('.', '/') + "/" + GTO_MIXIN.replace('.', '/'));
        // @Mixin is looked up among the invisible annotations, and its value must be exactly one
        // Type, RepoSearch.
        if (mixin == null || !List.of(Type.getObjectType(REPO)).equals(
                annotationValue(annotation(mixin.invisibleAnnotations, "Lorg/spongepowered/asm/mixin/Mixin;"), "value"))) {
            return null;
        }
        MethodNode redirect = findMethod(mixin, "redirectAddNamePredicate",
                "(Ljava/util/ArrayList;Ljava/lang/Object;Ljava/lang/String;)Z");
        if (redirect == null || !matchesNameRedirect(redirect)) return null;

        var code = executableInstructions(redirect);
        // Expected body: ALOAD 1 (the list), NEW, DUP, ALOAD 3 (the part string), INVOKESPECIAL of
        // the String constructor, the add call, IRETURN. That is seven instructions in total.
        if (code.size() != 7 || !isVariable(code.get(0), Opcodes.ALOAD, 1)
                || code.get(1).getOpcode() != Opcodes.NEW || code.get(2).getOpcode() != Opcodes.DUP
                || !isVariable(code.get(3), Opcodes.ALOAD, 3)
                || code.get(6).getOpcode() != Opcodes.IRETURN) {
            return null;
        }

        String predicate = ((TypeInsnNode) code.get(1)).desc;
        if (!predicate.startsWith("com/gtocore/")
                || !calls(code.get(4), Opcodes.INVOKESPECIAL, predicate, "<init>", STRING_CONSTRUCTOR)
                || !calls(code.get(5), Opcodes.INVOKEVIRTUAL, ARRAY_LIST, "add", ADD)) {
            return null;
        }

        // interfaces holds only directly declared interfaces, so the predicate class must
        // implement Predicate itself and declare a String constructor.
        ClassNode type = readClass(resources, predicate);
        if (type == null || !predicate.equals(type.name)
                || !type.interfaces.contains("java/util/function/Predicate")
                || findMethod(type, "<init>", STRING_CONSTRUCTOR) == null) {
            return null;
        }
        // Converted to the dotted form that isGtoNamePredicate receives.
        return predicate.replace('/', '.');
    }

    private static boolean matchesNameRedirect(MethodNode method) {
        AnnotationNode redirect = annotation(method.visibleAnnotations, "Lorg/spongepowered/asm/mixin/injection/Redirect;");
        if (!List.of("getPredicates").equals(annotationValue(redirect, "method"))
                || annotationValue(redirect, "slice") != null
                || !(annotationValue(redirect, "at") instanceof AnnotationNode at)) {
            return false;
        }

        var parameters = method.invisibleParameterAnnotations;
        // @Local is read only when exactly three parameter annotation lists exist; otherwise local
        // stays null and the name check fails.
        AnnotationNode local = parameters != null && parameters.length == 3
                ? annotation(parameters[2], "Lcom/llamalad7/mixinextras/sugar/Local;")
                : null;
        return "INVOKE".equals(annotationValue(at, "value"))
                && Integer.valueOf(4).equals(annotationValue(at, "ordinal"))
                && "Ljava/util/ArrayList;add(Ljava/lang/Object;)Z".equals(annotationValue(at, "target"))
                && List.of("part").equals(annotationValue(local, "name"));
    }

    /**
     * name is an internal slash-separated name to which ".class" is appended. Returns null when
     * the resource is missing. Frames are skipped because no check here uses them.
     */
    private static ClassNode readClass(Function<String, InputStream> resources, String name) throws IOException {
        try (InputStream stream = resources.apply(name + ".class")) {
            if (stream == null) return null;
            ClassNode node = new ClassNode();
            new ClassReader(stream).accept(node, ClassReader.SKIP_FRAMES);
            return node;
        }
    }

    private static List<AbstractInsnNode> executableInstructions(MethodNode method) {
        // Labels, line numbers and frames have opcode -1. Dropping them makes the positional
        // checks index real instructions only.
        return Arrays.stream(method.instructions.toArray()).filter(insn -> insn.getOpcode() >= 0).toList();
    }

    private static MethodNode findMethod(ClassNode type, String name, String descriptor) {
        return type.methods.stream()
                .filter(method -> name.equals(method.name) && descriptor.equals(method.desc))
                .findFirst().orElse(null);
    }

    private static boolean calls(AbstractInsnNode insn, int opcode, String owner, String name, String descriptor) {
        return insn instanceof MethodInsnNode method && method.getOpcode() == opcode
                && owner.equals(method.owner) && name.equals(method.name) && descriptor.equals(method.desc);
    }

    private static boolean isVariable(AbstractInsnNode insn, int opcode, int index) {
        return insn instanceof VarInsnNode variable && variable.getOpcode() == opcode && variable.var == index;
    }

    private static AnnotationNode annotation(List<AnnotationNode> annotations, String descriptor) {
        return annotations == null ? null : annotations.stream()
                .filter(value -> descriptor.equals(value.desc)).findFirst().orElse(null);
    }

    /**
     * ASM stores annotation values as a flat name/value list, e.g. [method, [getPredicates], at,
     * node]. Array values arrive as Lists, and a null annotation or missing name yields null.
     */
    private static Object annotationValue(AnnotationNode annotation, String name) {
        if (annotation == null || annotation.values == null) return null;
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (name.equals(annotation.values.get(i))) return annotation.values.get(i + 1);
        }
        return null;
    }
}
