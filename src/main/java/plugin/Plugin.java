/*
 * Contract for a plugin that exposes a PluginConfig and a name and can be initialized.
 */
package plugin;

import settings.PluginConfig;

public interface Plugin {
     PluginConfig getConfig();
     String getName();
     void initialize();
}
