// Stand-in for FML's IConfigSpec.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;

public interface IConfigSpec {
    boolean isCorrect(CommentedConfig config);

    /** Puts the default in place of every missing or invalid value. */
    void correct(CommentedConfig config);

    /** The values read from now on come from this config. */
    void acceptConfig(CommentedConfig config);
}
