/*
 * Registers a "featurecompass test" command tree whose generate, status and cancel subcommands
 * hand the command source to FeatureCompassTestGenerator and return its result. Generate takes a
 * radius of 0 to 128 chunks and an optional chunks-per-tick value of 1 to 16.
 */
package org.hp.feature_compass.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public final class FeatureCompassCommands {
    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private FeatureCompassCommands() {}

    /**
     * Builds the whole tree in one register call, with the source check on the root node covering
     * every subcommand below it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The casts through Object only change the builders' generic types so the chained calls
        // compile. When chunksPerTick is omitted, generate passes 1, so "generate 8" runs radius 8
        // at one chunk per tick, while "generate 8 4" runs four.
        dispatcher.register((LiteralArgumentBuilder) (Object) ((LiteralArgumentBuilder) (Object) Commands.m_82127_("featurecompass")
            .requires(source -> source.m_6761_(2)))
            .then(Commands.m_82127_("test")
                .then(Commands.m_82127_("generate")
                    .then(((RequiredArgumentBuilder) (Object) Commands.m_82129_("radiusChunks",
                            IntegerArgumentType.integer(0, 128))
                        .executes(context -> FeatureCompassTestGenerator.start((CommandSourceStack) context.getSource(),
                            IntegerArgumentType.getInteger(context, "radiusChunks"), 1)))
                        .then(Commands.m_82129_("chunksPerTick", IntegerArgumentType.integer(1, 16))
                            .executes(context -> FeatureCompassTestGenerator.start(context.getSource(),
                                IntegerArgumentType.getInteger(context, "radiusChunks"),
                                IntegerArgumentType.getInteger(context, "chunksPerTick"))))))
                .then(Commands.m_82127_("status")
                    .executes(context -> FeatureCompassTestGenerator.status(context.getSource())))
                .then(Commands.m_82127_("cancel")
                    .executes(context -> FeatureCompassTestGenerator.cancel(context.getSource())))));
    }
}
