/*
 * Captures the generic type List<ADChance> so Gson can deserialize a JSON array into ADChance
 * elements.
 */
package com.ixneren.reader.utils;

import com.google.gson.reflect.TypeToken;
import com.belsara.gluepudding.ad.ADChance;

import java.util.List;

class AdChanceListToken extends TypeToken<List<ADChance>> {
}
