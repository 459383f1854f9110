// Stand-in for NeoForge's event subscriber marker.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/**
 * Not kept at runtime, unlike NeoForge's, which is.
 */
public @interface EventBusSubscriber {
    String modid();

    Dist value();
}
