package unnamed

/** Server text as shown: in traditional characters while the app is in traditional mode. */
fun String?.displayText(): String = QueryValueHelper.convertText(this).orEmpty()

/** Text the user sees turned back into the form the server is queried with. */
fun String?.queryText(): String = QueryValueHelper.toQueryValue(this).orEmpty()
