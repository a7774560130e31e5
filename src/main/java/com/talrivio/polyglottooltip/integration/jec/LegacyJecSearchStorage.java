/*
 * Swaps JEI's legacy suffix-tree search storage for a dynamic proxy backed by a JEC search tree,
 * reached only through reflection. A lookup at class load finds JEC's searcher factory and its put
 * and search methods. If that lookup fails, replaceLegacyStorage returns the original and
 * registerFallback returns false. replaceLegacyStorage replaces one existing storage instance.
 * registerFallback gives JEI a factory proxy that builds a JEC-backed storage on each call and
 * falls back to JEI's native storage when that fails. Each put also indexes Chinese script
 * variants of the term into the same tree.
 */
package com.talrivio.polyglottooltip.integration.jec;

import com.talrivio.polyglottooltip.search.ChineseScriptVariantIndexer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.function.Consumer;

public final class LegacyJecSearchStorage {
	private static final String LEGACY_SUFFIX_TREE = "mezz.jei.core.search.suffixtree.GeneralizedSuffixTree";
	private static final String NATIVE_MUTABLE_STORAGE = "mezz.jei.common.search.GeneralizedSuffixTreeSearchStorage";
	private static final String SEARCH_API = "mezz.jei.api.search.";
	private static final String JEC_PACKAGE = "me.towdium.jecharacters.";
	private static final ClassLoader LOADER = LegacyJecSearchStorage.class.getClassLoader();
	/**
	 * Null when JEC is absent, ships its own JEI plugin, or lacks the expected methods; the public
	 * methods check it before any JEC call is made.
	 */
	private static final TreeAccess JEC = findLegacyTree();

	private LegacyJecSearchStorage() {
	}

	public static <T> T replaceLegacyStorage(Class<T> storageType, T original) {
		// Only an instance whose runtime class is exactly the legacy suffix tree is replaced;
		// subclasses and other storages pass through unchanged.
		if (JEC == null || !LEGACY_SUFFIX_TREE.equals(original.getClass().getName())) {
			return original;
		}
		try {
			// Confirms the interface still has the four methods the proxy answers by name, since
			// any other non-Object method would reach handleObject and throw.
			checkStorageType(storageType);
			return storageType.cast(createJecStorage(storageType));
		} catch (ReflectiveOperationException | LinkageError | RuntimeException ignored) {
			return original;
		}
	}

	public static boolean registerFallback(Object advancedSearch) {
		if (JEC == null) {
			return false;
		}
		try {
			Class<?> storageClass = load(SEARCH_API + "ISearchStorage");
			checkStorageType(storageClass);
			Class<?> storageFactoryClass = load(SEARCH_API + "ISearchStorageFactory");
			// Resolved up front so the factory can fall back without further lookups; asSubclass
			// fails early if the native class no longer implements the storage interface.
			Constructor<?> nativeStorage = load(NATIVE_MUTABLE_STORAGE)
				.asSubclass(storageClass)
				.getConstructor();
			Method replaceStorage = load("mezz.jei.api.registration.IAdvancedSearchRegistration")
				.getMethod("replaceSearchStorage", storageFactoryClass);
			// Object methods on the factory get identity semantics; any other method, whatever its
			// name or arguments, returns a new storage.
			Object factory = proxy(storageFactoryClass, (proxy, method, args) -> method.getDeclaringClass() == Object.class
				? handleObject(proxy, method, args)
				: createStorageOrFallback(storageClass, nativeStorage));
			replaceStorage.invoke(advancedSearch, factory);
			return true;
		} catch (ReflectiveOperationException | LinkageError | RuntimeException ignored) {
			return false;
		}
	}

	/**
	 * Any failure building the JEC storage, including JEC returning no tree, yields a fresh native
	 * JEI storage instead.
	 */
	private static Object createStorageOrFallback(Class<?> storageClass, Constructor<?> nativeStorage) throws ReflectiveOperationException {
		try {
			return createJecStorage(storageClass);
		} catch (ReflectiveOperationException | LinkageError | RuntimeException ignored) {
		}
		return nativeStorage.newInstance();
	}

	/**
	 * Only the existence of each signature matters; a missing one throws NoSuchMethodException,
	 * which callers treat as "do not replace".
	 */
	private static void checkStorageType(Class<?> storageClass) throws NoSuchMethodException {
		storageClass.getMethod("put", String.class, Object.class);
		storageClass.getMethod("getSearchResults", String.class, java.util.function.Consumer.class);
		storageClass.getMethod("getAllElements", java.util.function.Consumer.class);
		storageClass.getMethod("statistics");
	}

	private static Object createJecStorage(Class<?> storageClass) throws ReflectiveOperationException {
		// The searcher factory is static, so it is invoked with no receiver, and each storage
		// proxy gets its own tree.
		Object tree = JEC.create().invoke(null);
		if (tree == null) {
			throw new IllegalStateException("JEC did not create a search tree");
		}
		return proxy(storageClass, (proxy, method, args) -> switch (method.getName()) {
			case "put" -> {
				String search = (String) args[0];
				Object value = args[1];
				put(tree, search, value);
				// Variants go into the same tree, so a query in either script can reach the value;
				// the callback's second argument is what gets stored for each variant.
				ChineseScriptVariantIndexer.putVariants(search, value, (variant, option) -> put(tree, variant, option));
				yield null;
			}
			case "getSearchResults" -> {
				search(tree, (String) args[0], args[1]);
				yield null;
			}
			case "getAllElements" -> {
				// getAllElements is answered as a search for the empty string.
				search(tree, "", args[0]);
				yield null;
			}
			case "statistics" -> "JEC PinIn search storage";
			default -> handleObject(proxy, method, args);
		});
	}

	private static Object proxy(Class<?> type, InvocationHandler handler) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
	}

	private static Object handleObject(Object proxy, Method method, Object[] args) {
		return switch (method.getName()) {
			case "toString" -> "JEC PinIn search adapter";
			case "hashCode" -> System.identityHashCode(proxy);
			case "equals" -> proxy == args[0];
			default -> throw new UnsupportedOperationException(method.toString());
		};
	}

	private static void put(Object tree, String search, Object value) {
		try {
			JEC.put().invoke(tree, search, value);
		} catch (ReflectiveOperationException error) {
			// Converted to an unchecked exception, which surfaces to JEI through the proxy's put
			// call.
			throw new IllegalStateException("Unable to index a JEI search term in JEC", error);
		}
	}

	@SuppressWarnings("unchecked")
	private static void search(Object tree, String input, Object result) throws ReflectiveOperationException {
		// Both search paths hand the whole JEC result collection to the consumer in a single
		// accept call.
		Consumer<Collection<?>> consumer = (Consumer<Collection<?>>) result;
		consumer.accept((Collection<?>) JEC.search().invoke(tree, input));
	}

	// Only JEC builds that ship FakeTree but no JEI plugin of their own are handled here.
	private static TreeAccess findLegacyTree() {
		// Resource lookups test for the classes without loading them.
		if (LOADER.getResource(JEC_PACKAGE.replace('.', '/') + "utils/FakeTree.class") == null) {
			return null;
		}
		if (LOADER.getResource(JEC_PACKAGE.replace('.', '/') + "JechJeiPlugin.class") != null) {
			return null;
		}
		try {
			// put and search are resolved on the searcher's declared return type, whatever class
			// JEC declares there.
			Method create = load(JEC_PACKAGE + "utils.Match").getMethod("searcher");
			Class<?> tree = create.getReturnType();
			return new TreeAccess(create, tree.getMethod("put", String.class, Object.class), tree.getMethod("search", String.class));
		} catch (ReflectiveOperationException | LinkageError | SecurityException ignored) {
			return null;
		}
	}

	private static Class<?> load(String name) throws ClassNotFoundException {
		// Initialization is off so inspecting JEC or JEI classes does not run their static
		// initializers.
		return Class.forName(name, false, LOADER);
	}

	private record TreeAccess(Method create, Method put, Method search) {
	}
}
