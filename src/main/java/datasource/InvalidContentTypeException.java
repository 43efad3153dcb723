package datasource;

/** Thrown when the content type is invalid. */
public final class InvalidContentTypeException extends DataSourceException {

  /**
   * Carries no cause; the rejected type appears only in the message.
   */
  public InvalidContentTypeException(String contentType) {
    super("Invalid content type: " + contentType, null);
  }
}
