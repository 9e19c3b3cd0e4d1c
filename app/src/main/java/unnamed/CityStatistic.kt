package unnamed

/** One row of the show statistics by city: the city [name] and how many shows it has. */
data class CityStatistic(val name: String, val count: Int)
