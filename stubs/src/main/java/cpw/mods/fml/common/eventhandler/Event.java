package cpw.mods.fml.common.eventhandler;

/**
 * Stand-in for FML's Event: the base of every posted event.
 */
public class Event {
}
