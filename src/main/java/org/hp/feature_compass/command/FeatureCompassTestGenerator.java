package org.hp.feature_compass.command;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.TickEvent;

/** Static holder for the one test run of chunk generation, driven by server ticks; runSource is null when none is. */
public final class FeatureCompassTestGenerator {
    private static CommandSourceStack runSource;
    private static int firstChunkX, firstChunkZ, side, rate, generated;

    private FeatureCompassTestGenerator() {}

    /** Starts a run over the chunks within radiusChunks of the source's chunk, unless one is going. */
    public static int start(CommandSourceStack source, int radiusChunks, int chunksPerTick) {
        if (runSource != null) {
            return fail(source, "A test generation is already running.");
        }
        runSource = source;
        // Floor before the cast so negative coordinates round down, then >> 4 gives the 16-wide
        // chunk: x = -0.5 gives block -1, chunk -1, not 0.
        firstChunkX = ((int) Math.floor(source.m_81371_().f_82479_) >> 4) - radiusChunks;
        firstChunkZ = ((int) Math.floor(source.m_81371_().f_82481_) >> 4) - radiusChunks;
        // Chunks per row: radius 2 gives 5, so 25 chunks.
        side = 2 * radiusChunks + 1;
        rate = chunksPerTick;
        generated = 0;
        return tell(source, "Generating " + side * side + " chunks.");
    }

    /** Tells how many chunks of the run are generated. */
    public static int status(CommandSourceStack source) {
        return runSource == null ? fail(source, "No test generation is running.")
            : tell(source, generated + " of " + side * side + " chunks generated.");
    }

    /** Ends the run at once. */
    public static int cancel(CommandSourceStack source) {
        if (runSource == null) {
            return fail(source, "No test generation is running.");
        }
        // The next tick then returns at once.
        runSource = null;
        return tell(source, "Cancelled after " + generated + " chunks.");
    }

    /** At the END of each server tick, generates the run's next chunks, and ends it after the last. */
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (runSource == null || event.phase != TickEvent.Phase.END) {
            return;
        }
        // generated indexes chunks row by row: with side 5, index 7 is column 2, row 1. Each tick
        // does at most rate chunks and stops at the last.
        for (int end = Math.min(generated + rate, side * side); generated < end; generated++) {
            runSource.m_81372_().m_6325_(firstChunkX + generated % side, firstChunkZ + generated / side);
        }
        if (generated == side * side) {
            tell(runSource, "Generated " + generated + " chunks.");
            // Clearing runSource stops the ticks and lets a new start begin.
            runSource = null;
        }
    }

    /** Sends text to source as a success; returns 1. */
    private static int tell(CommandSourceStack source, String text) {
        source.m_288197_(() -> Component.m_237113_(text), true);
        return 1;
    }

    /** Sends text to source as a failure; returns 0. */
    private static int fail(CommandSourceStack source, String text) {
        source.m_81352_(Component.m_237113_(text));
        return 0;
    }
}
