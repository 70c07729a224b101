package app.tracking

/** Marks a list page whose item taps open a detail page that pages on through it (see [FragmentTracker]). */
interface PageCompleteListener
