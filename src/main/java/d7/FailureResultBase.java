package d7;

/**
 * Base of app.result.FailureResult. Nothing in the project tells more about it.
 */
public class FailureResultBase {
}
