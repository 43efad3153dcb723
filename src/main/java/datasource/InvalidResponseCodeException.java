package datasource;

import java.util.Map;

/** Exception carrying a response code together with the response headers. */
public final class InvalidResponseCodeException extends DataSourceException {

  public final int responseCode;
  public final Map headers;

  /**
   * The message names only the code; headers are kept by reference as given.
   */
  public InvalidResponseCodeException(int responseCode, Map headers) {
    super("Response code: " + responseCode, null);
    this.responseCode = responseCode;
    this.headers = headers;
  }
}
