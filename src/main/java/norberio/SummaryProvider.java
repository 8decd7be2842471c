/*
 * Supplies the summary text shown for a Preference; ResponseHelper implements it for
 * ListPreference.
 */
package norberio;

import androidx.preference.Preference;

public interface SummaryProvider {
  CharSequence provideSummary(Preference preference);
}
