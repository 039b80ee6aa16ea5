/*
 * Receives the stop page requested by SearchDialogClickListener and scans it line by line for the
 * page title and a link carrying a numeric stop id. The id decides between selecting the stop on
 * the map and showing a toast.
 */
package com.zaltaza.busfinder;

import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import routes.EmptyUtils;

import api.UrlSigner;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

/**
 * Looks for the stop id in the fetched stop page and shows that stop on the
 * map, or reports why it could not.
 */
class StopPageCallback extends AjaxCallback<String> {
  final SearchDialogClickListener owner;

  StopPageCallback(SearchDialogClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void callback(String key, String page, AjaxStatus lookupResult) {
    // Set once any stop link is found. It stays false for an empty page or a page with no link,
    // which gives the invalid-search toast.
    boolean isParsed = false;

    if (!EmptyUtils.isEmpty(page)) {
      // try to get the stop id from the page

      Pattern titlePattern = Pattern.compile(".*<title>(.*)</title>.*", Pattern.CASE_INSENSITIVE);
      Pattern linkPattern = Pattern.compile(".*<a class=\"next5Link\" href=\"/next5/diva/([0-9]+).*",
          Pattern.CASE_INSENSITIVE);

      String linkId = null;
      String title = null;
      String[] lines = page.split("\n");
      for (String line : lines) {
        // Only the first title is kept, and the loop stops at the first link line, so a title
        // below the link is never read.
        if (title == null) {
          Matcher matcher = titlePattern.matcher(line);
          if (matcher.matches())
            title = matcher.group(1);
        }
        Matcher matcher = linkPattern.matcher(line);
        if (matcher.matches()) {
          linkId = matcher.group(1);
          break;
        }
      }
      // The whole id must be 100, then a digit from 1 to 9, then at least one more digit: 10012
      // passes, 1000 does not.
      if (linkId != null && linkId.matches("100[1-9][0-9]+")) {
        String id = UrlSigner.stripVersionPrefix(linkId);
        isParsed = true;
        if (owner.activity.getMapFragment() != null)
          owner.activity.getMapFragment()
              .selectStop(id, 2, 2, false, true, true, true,
              null);
      }
      else if (linkId != null) {
        // Other ids still count as parsed, but they give the wrong-stop toast with the title minus
        // its site suffix, or This when no title was found.
        isParsed = true;
        if (title == null)
          title = "This";
        else
          title = title.replace("- Public Transport Victoria", "").trim();
        Toast.makeText(owner.activity, owner.activity.getString(R.string.search_wrong_stop, title), Toast.LENGTH_SHORT).show();
      }
    }
    if (!isParsed)
      Toast.makeText(owner.activity, owner.activity.getString(R.string.search_invalid, "stop"), Toast.LENGTH_SHORT).show();
  }
}
