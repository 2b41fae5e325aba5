package d7;

/**
 * Base of app.result.ErrorResult. Nothing in the project tells more about it.
 */
public class ErrorResultBase {
}
