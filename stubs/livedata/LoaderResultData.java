// Shell for the LiveData that Google Sign-In's loader delivers to (library inner work).
package livedata;

import androidx.lifecycle.MutableLiveData;

public class LoaderResultData extends MutableLiveData<Object> {
}
