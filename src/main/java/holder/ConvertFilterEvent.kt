package holder

/** EventBus event asking the home screen to show the convert-filter pop-up. */
class ConvertFilterEvent
