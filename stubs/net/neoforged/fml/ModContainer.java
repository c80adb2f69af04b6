package net.neoforged.fml;

/** Stand-in for NeoForge's ModContainer: the loaded mod. */
public class ModContainer {
}
