/*
 * Reads and writes the client settings as a UTF-8 properties file, parses each key with its own
 * fallback, and pushes the values into the Config entries. A successful load reports a
 * ReloadImpact by comparing a ConfigSnapshot taken before the Config writes with one taken after
 * them. When the file is absent, the defaults are written out first, and the load fails without
 * touching Config if that write fails. Read failures are logged once for each distinct path and
 * failure pair. Both entry points are synchronized on the class, so the static failure fields are
 * only changed under that lock.
 */
package com.talrivio.polyglottooltip;

import com.talrivio.polyglottooltip.core.ReloadImpact;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class FabricConfigStore {
    private static final String DISPLAY_LANGUAGE = "displayLanguage";
    private static final String ALWAYS_SHOW = "alwaysShow";
    private static final String ENABLE_CHINESE_SCRIPT_MATCHING = "enableChineseScriptMatching";
    private static final String TOOLTIP_SECONDARY_NAME_FORMAT = "tooltipSecondaryNameFormat";
    private static final String JADE_SECONDARY_NAME_FORMAT = "jadeSecondaryNameFormat";

    /**
     * The last read failure that was logged, kept so that a repeat of the same failure on the same
     * path is not logged again.
     */
    private static Path lastFailedPath;
    private static String lastFailure;

    /**
     * When successful is false, no Config entry was changed; the shared FAILED instance always
     * carries ReloadImpact.NONE.
     */
    record LoadResult(boolean successful, ReloadImpact impact) {
        private static final LoadResult FAILED = new LoadResult(false, ReloadImpact.NONE);
    }

    private FabricConfigStore() {
    }

    static synchronized LoadResult load(Path path) {
        Properties properties = new Properties();
        // Files.notExists is true only when absence is confirmed, so a file whose existence cannot
        // be checked is still read, and the read then fails through the catch below.
        boolean missing = Files.notExists(path);
        if (!missing) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException | IllegalArgumentException exception) {
                logReadFailureOnce(path, exception);
                return LoadResult.FAILED;
            }
        }

        // For a missing file the properties are empty, so every key takes its fallback: languages
        // [en_us], alwaysShow false, script matching true, and both formats "&7".
        List<? extends String> languages = parseLanguages(properties.getProperty(DISPLAY_LANGUAGE));
        boolean alwaysShow = parseBoolean(properties.getProperty(ALWAYS_SHOW), false);
        boolean scriptMatching = parseBoolean(properties.getProperty(ENABLE_CHINESE_SCRIPT_MATCHING), true);
        String tooltipFormat = parseFormat(properties.getProperty(TOOLTIP_SECONDARY_NAME_FORMAT));
        String jadeFormat = parseFormat(properties.getProperty(JADE_SECONDARY_NAME_FORMAT));

        // Defaults are written only when the file is absent, so an existing file that holds
        // invalid values is never rewritten by a load.
        if (missing && !save(path, languages, alwaysShow, scriptMatching, tooltipFormat, jadeFormat)) {
            return LoadResult.FAILED;
        }

        // This snapshot must be taken before the set calls below so that the diff reflects only
        // what this load changed.
        ConfigSnapshot before = new ConfigSnapshot();
        Config.DISPLAY_LANGUAGE.set(languages);
        Config.ALWAYS_SHOW.set(alwaysShow);
        Config.ENABLE_CHINESE_SCRIPT_MATCHING.set(scriptMatching);
        Config.TOOLTIP_SECONDARY_NAME_FORMAT.set(tooltipFormat);
        Config.JADE_SECONDARY_NAME_FORMAT.set(jadeFormat);
        // Clearing the remembered failure means the same failure will be logged again if it comes
        // back after a good load.
        lastFailedPath = null;
        lastFailure = null;
        return new LoadResult(true, before.diff(new ConfigSnapshot()));
    }

    /**
     * Writes the current Config values back to the file and returns false if the write fails.
     */
    static synchronized boolean save(Path path) {
        return save(
                path,
                Config.DISPLAY_LANGUAGE.get(),
                Config.ALWAYS_SHOW.get(),
                Config.ENABLE_CHINESE_SCRIPT_MATCHING.get(),
                Config.TOOLTIP_SECONDARY_NAME_FORMAT.get(),
                Config.JADE_SECONDARY_NAME_FORMAT.get());
    }

    private static boolean save(
            Path path,
            List<? extends String> languages,
            boolean alwaysShow,
            boolean scriptMatching,
            String tooltipFormat,
            String jadeFormat) {
        Properties properties = new Properties();
        // Languages are joined with commas to match the split in parseLanguages, so an empty list
        // is stored as an empty string and reads back as an empty list, not as [en_us].
        properties.setProperty(DISPLAY_LANGUAGE, String.join(",", languages));
        properties.setProperty(ALWAYS_SHOW, Boolean.toString(alwaysShow));
        properties.setProperty(ENABLE_CHINESE_SCRIPT_MATCHING, Boolean.toString(scriptMatching));
        properties.setProperty(TOOLTIP_SECONDARY_NAME_FORMAT, tooltipFormat);
        properties.setProperty(JADE_SECONDARY_NAME_FORMAT, jadeFormat);

        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                properties.store(writer, "Polyglot Tooltip client configuration");
            }
            return true;
        } catch (IOException exception) {
            PolyglotTooltip.LOGGER.warn("Unable to write Fabric configuration {}", path, exception);
            return false;
        }
    }

    private static void logReadFailureOnce(Path path, Exception exception) {
        // The failure key combines the exception class and message, so a new message on the same
        // path is logged again.
        String failure = exception.getClass().getName() + ":" + exception.getMessage();
        if (!path.equals(lastFailedPath) || !failure.equals(lastFailure)) {
            PolyglotTooltip.LOGGER.warn("Unable to read Fabric configuration {}", path, exception);
            lastFailedPath = path;
            lastFailure = failure;
        }
    }

    /**
     * A null value gives [en_us]; otherwise parts are split on commas, trimmed, and blank ones
     * dropped, so " en_us, ,fr_fr," gives [en_us, fr_fr]. The limit of -1 keeps trailing empty
     * parts, which are then dropped like the others, and the result is unmodifiable.
     */
    private static List<? extends String> parseLanguages(String value) {
        if (value == null) {
            return List.of("en_us");
        }

        List<String> result = new ArrayList<>();
        for (String part : value.split(",", -1)) {
            String language = part.trim();
            if (!language.isEmpty()) {
                result.add(language);
            }
        }
        return List.copyOf(result);
    }

    /**
     * Matching ignores case, so "TRUE" gives true, while null or any other text, such as "yes",
     * gives the fallback.
     */
    private static boolean parseBoolean(String value, boolean fallback) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return fallback;
    }

    private static String parseFormat(String value) {
        // A null value, or one that LegacyFormatStyleUtil rejects, falls back to "&7".
        return value != null && LegacyFormatStyleUtil.isValidLegacyFormatString(value) ? value : "&7";
    }
}
