// Stand-in for Forge's Capability: a kind of service a block entity may offer on a side.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
