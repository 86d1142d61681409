package org.hp.feature_compass;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import org.hp.feature_compass.command.FeatureCompassCommands;
import org.hp.feature_compass.command.FeatureCompassTestGenerator;

/** The mod's start: hooks the commands and the test generator to the game's events. */
@Mod("feature_compass")
public final class FeatureCompass {
    /** Created by Forge. */
    public FeatureCompass() {
        // The dispatcher is taken from each event, so the commands go to whichever dispatcher the
        // game is building at that moment.
        MinecraftForge.EVENT_BUS.addListener(
            (RegisterCommandsEvent event) -> FeatureCompassCommands.register(event.getDispatcher()));
        // This listener sees both tick phases; onServerTick acts only on END.
        MinecraftForge.EVENT_BUS.addListener(FeatureCompassTestGenerator::onServerTick);
    }
}
