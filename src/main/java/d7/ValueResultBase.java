package d7;

/**
 * Base of app.result.ValueResult. Nothing in the project tells more about it.
 */
public class ValueResultBase {
}
