package com.zaltaza.busfinder.ptv.v3.model;

import com.google.gson.annotations.SerializedName;

import com.zaltaza.busfinder.BusFinderApplication;
import com.zaltaza.busfinder.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import routes.CollectionUtils;
import routes.EmptyUtils;

/**
 * JSON-mapped transit route. equals and hashCode cover all five mapped fields, and the formatted
 * getters derive display text from routeName and routeId.
 */
public class V3Route implements Serializable
{
  private static final String SMARTBUS_TAIL = "(SMARTBUS Service)";

  private static final Pattern LINE_NAME_NUMBER = Pattern.compile("(.*) \\([Rr]oute ([0-9]+)\\)");
  private static final Pattern LINE_NUMBER_NAME = Pattern.compile("([0-9]+) - (.*)");
  /**
   * Group 3 needs at least "(SMARTBUS service", with the closing bracket optional. Example: "901 -
   * Alpha - Beta (SMARTBUS Service)" gives group 1 "901", group 2 "Alpha - Beta " and group 3
   * "(SMARTBUS Service)".
   */
  private static final Pattern LINE_NUMBER_NAME_SMARTBUS = Pattern.compile("([0-9]+) - (.*)(\\(SMARTBUS [Ss]ervice\\)?)");
  /**
   * Keyed by the numeric route id from getRouteIdInt(). Filled once by the static block below and
   * only read after that.
   */
  private static final Map<Integer, String> ROUTE_NUMBER_OVERRIDES = new HashMap<>();

  static
  {
    // these route ids are shown as "SkyBus" instead of their route number
    CollectionUtils.forEach(CollectionUtils.toArrayList(new Integer[]{1123, 13596, 13597, 13620, 13621, 13736, 13740, 13741, 13742}), integer -> ROUTE_NUMBER_OVERRIDES.put(integer, "SkyBus"));
  }

  @SerializedName("route_type")
  private Integer routeType = null;

  @SerializedName("route_id")
  private String routeId = null;

  @SerializedName("route_name")
  private String routeName = null;

  @SerializedName("route_number")
  private String routeNumber = null;

  @Deprecated
  @SerializedName("route_gtfs_id")
  private String routeGtfsId = null;

  @Override
  public boolean equals(java.lang.Object o)
  {
    if (this == o)
      return true;
    // Requires the exact same class, so a subclass instance is never equal to a V3Route.
    if (o == null || V3Route.class != o.getClass())
      return false;
    V3Route v3Route = (V3Route) o;

    return (routeType != null ? routeType.equals(v3Route.routeType) : v3Route.routeType == null)
           && (routeId != null ? routeId.equals(v3Route.routeId) : v3Route.routeId == null)
           && (routeName != null ? routeName.equals(v3Route.routeName) : v3Route.routeName == null)
           && (routeNumber != null ? routeNumber.equals(v3Route.routeNumber) : v3Route.routeNumber == null)
           && (routeGtfsId != null ? routeGtfsId.equals(v3Route.routeGtfsId) : v3Route.routeGtfsId == null);
  }

  /**
   * extract route GTFS Id
   */
  @Deprecated
  public String getRouteGtfsId()
  {
    return routeGtfsId;
  }

  /**
   * extract route Id
   */
  public String getRouteId()
  {
    return routeId;
  }

  /**
   * extract route Id as a number, 0 if it is not numeric
   */
  public int getRouteIdInt()
  {
    int routeIdInt;
    try
    {
      // A null or non-numeric id such as "12a" makes this throw, and the catch turns it into 0. No
      // override is registered under 0.
      routeIdInt = Integer.parseInt(routeId);
    }
    catch (Exception e)
    {
      routeIdInt = 0;
    }
    return routeIdInt;
  }

  /**
   * extract route name
   */
  public String getRouteName()
  {
    return routeName;
  }

  /**
   * extract route name - strip off route number if in the form "name (route 123)"
   */
  public String getRouteNameFormatted()
  {
    // try the two name formats in turn
    if (routeName != null)
    {
      // The "(route N)" form is tried first. For example, "Alpha (Route 5)" becomes "Alpha".
      Matcher matcher = LINE_NAME_NUMBER.matcher(routeName);
      if (matcher.matches())
        return matcher.group(1).trim();

      matcher = LINE_NUMBER_NAME_SMARTBUS.matcher(routeName);
      // The greedy group 2 keeps the space before "(SMARTBUS", so the trim is needed.
      if (matcher.matches())
        return matcher.group(2).trim();
    }

    // A null name stays null, and a name that matches neither form is returned unchanged.
    return routeName;
  }

  /**
   * extract route number
   */
  public String getRouteNumber()
  {
    return routeNumber;
  }

  /**
   * extract route number
   * if the name is in the format "name (route 123)" this routeNumber is used
   */
  public String getRouteNumberFormatted()
  {
    // The override wins over the name parse, so an override id shows "SkyBus" even when its name
    // ends in "(route N)".
    final String override = ROUTE_NUMBER_OVERRIDES.get(getRouteIdInt());
    if (override != null)
      return override;

    if (routeName != null)
    {
      final Matcher matcher = LINE_NAME_NUMBER.matcher(routeName);
      if (matcher.matches())
        return matcher.group(2);
    }

    return routeNumber;
  }

  /**
   * extract formatted route number as a number, 0 if it is not numeric
   */
  public int getRouteNumberInt()
  {
    int routeNumberInt;
    try
    {
      // An override such as "SkyBus", or a null number, cannot be parsed and gives 0.
      routeNumberInt = Integer.parseInt(getRouteNumberFormatted());
    }
    catch (Exception e)
    {
      routeNumberInt = 0;
    }
    return routeNumberInt;
  }

  /**
   * return appropriate sub text that goes under the route number
   */
  public String getRouteNumberSubText()
  {
    // Type 4 always gets the roam label. Other types get the SmartBus label only when the name
    // matches the SmartBus form, and otherwise get null.
    if (getRouteType() != 4)
    {
      if (routeName == null)
        return null;
      Matcher matcher = LINE_NUMBER_NAME_SMARTBUS.matcher(routeName);
      if (matcher.matches() && !EmptyUtils.isEmpty(matcher.group(3)))
        return BusFinderApplication.getAppContext().getString(R.string.route_type_bus_smartbus);
      else
        return null;
    }
    return BusFinderApplication.getAppContext().getString(R.string.route_type_bus_roam);
  }

  /**
   * extract route type
   */
  public int getRouteType()
  {
    // Unboxes routeType, so routeType must be set before this or getRouteNumberSubText is called.
    return routeType;
  }

  @Override
  public int hashCode()
  {
    int result = 17;

    // Uses the same fields as equals, so equal routes hash the same.
    result = 31 * result + (routeType == null ? 0 : routeType.hashCode());
    result = 31 * result + (routeId == null ? 0 : routeId.hashCode());
    result = 31 * result + (routeName == null ? 0 : routeName.hashCode());
    result = 31 * result + (routeNumber == null ? 0 : routeNumber.hashCode());
    result = 31 * result + (routeGtfsId == null ? 0 : routeGtfsId.hashCode());

    return result;
  }

  /**
   * Route names or numbers of combined routes contain the substring "combined"
   *
   * @return true if this looks like a combined route
   */
  public boolean isCombinedRoute()
  {
    // The name needs spaces on both sides of "combined", while the number needs only a leading
    // space.
    return ((routeName != null) && routeName.contains(" combined ")) || ((routeNumber != null) && (routeNumber.contains(" combined")));
  }

  public void setRouteGtfsId(String routeGtfsId)
  {
    this.routeGtfsId = routeGtfsId;
  }

  public void setRouteId(String routeId)
  {
    this.routeId = routeId;
  }

  public void setRouteName(String routeName)
  {
    this.routeName = routeName;
  }

  public void setRouteNumber(String routeNumber)
  {
    this.routeNumber = routeNumber;
  }

  public void setRouteType(Integer routeType)
  {
    this.routeType = routeType;
  }

  @Override
  public String toString()
  {
    // If routeName already starts with routeNumber, it is returned alone. With number "5", the
    // name "5 - Alpha" stays as it is, but "Alpha" becomes "5 - Alpha". A route with no name shows
    // its number alone.
    if (routeName == null)
      return routeNumber;
    if (EmptyUtils.isEmpty(routeNumber) || routeName.startsWith(routeNumber))
      return routeName;
    else
      return routeNumber + " - " + routeName;
  }

  /**
   * Dumps the raw fields, unlike toString, which builds display text.
   */
  public String toStringSwagger()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("class V3Route {\n");

    sb.append("  routeType: ").append(this.routeType).append("\n");
    sb.append("  routeId: ").append(this.routeId).append("\n");
    sb.append("  routeName: ").append(this.routeName).append("\n");
    sb.append("  routeNumber: ").append(this.routeNumber).append("\n");
    sb.append("  routeGtfsId: ").append(this.routeGtfsId).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
