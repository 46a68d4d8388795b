package app.report2;

/** Base of the report's value holders. */
public class BaseValues {
}
