/*
 * Holds the same three int ids, 0 to 2, for this package.
 */
package sg.elrazo.parkrecordmodule;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int viewModel = 2;
}
