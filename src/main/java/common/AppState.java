package common;

/**
 * Second name of Globals: AppState.x is Globals.x.
 */
public abstract class AppState extends Globals {
}
