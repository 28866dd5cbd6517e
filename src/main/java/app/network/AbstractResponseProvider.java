/*
 * Abstract base implementing d_2 whose subclasses supply an e_2 through getResponse.
 */
package app.network;

import com.squareup.okhttp.d_2;
import com.squareup.okhttp.e_2;

public abstract class AbstractResponseProvider implements d_2 {

	public abstract e_2 getResponse();

}
