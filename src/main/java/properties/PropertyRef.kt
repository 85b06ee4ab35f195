package properties

/** Names a stored setting. */
class PropertyRef(val name: String)
