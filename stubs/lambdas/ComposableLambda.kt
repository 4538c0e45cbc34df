package lambdas

/** Stands for ComposableLambdaImpl under an invented name: the same as D0.i. */
class ComposableLambda(key: Int, block: Any, tracked: Boolean) : D0.i(key, block, tracked)
