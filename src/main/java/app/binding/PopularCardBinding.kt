package app.binding

/** The popular card's view binding under the name its holder uses; it is FlowCardBinding. */
typealias PopularCardBinding = FlowCardBinding
