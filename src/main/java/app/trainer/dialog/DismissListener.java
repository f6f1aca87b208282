package app.trainer.dialog;

/**
 * Type of the help dialog's dismiss listener.
 */
public interface DismissListener {
}
