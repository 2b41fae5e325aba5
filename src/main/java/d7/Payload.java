package d7;

/**
 * Type of the payload of the app.result classes. Nothing in the project tells more about it.
 */
public class Payload {
}
