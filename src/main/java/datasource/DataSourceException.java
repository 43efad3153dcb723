package datasource;

import java.io.IOException;

/** An {@link IOException} raised by a {@link DataSource}. */
public class DataSourceException extends IOException {

  /** Creates a new DataSourceException with the specified cause. */
  public DataSourceException(IOException cause) {
    // Wraps the cause without a message of its own.
    super(cause);
  }

  /**
   * The cause may be null, as the subclasses in this package pass.
   */
  public DataSourceException(String message, IOException cause) {
    super(message, cause);
  }
}
