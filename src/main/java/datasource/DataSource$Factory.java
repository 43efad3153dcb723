package datasource;

/** Interface for a {@link DataSource} factory. */
public interface DataSource$Factory {

  /**
   * Creates a new {@link DataSource} instance.
   *
   * @return A new {@link DataSource} instance.
   */
  DataSource createDataSource();
}
