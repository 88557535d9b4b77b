package com.valsatix.android.features.jobcards.views

import com.airbnb.epoxy.ModelCollector

/** A builder of [CarouselJobCardViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.carouselJobCardView(modelInitializer: CarouselJobCardViewModelBuilder.() -> Unit) {
  // The initializer runs on a fresh model before add(), so every property and the id must be set
  // inside the block; once added, the collector owns the model.
  add(CarouselJobCardViewModel_().apply(modelInitializer))
}

/** A builder of [CarouselLoadingViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.carouselLoadingView(modelInitializer: CarouselLoadingViewModelBuilder.() -> Unit) {
  // Each call adds exactly one model, so the order of calls is the order of rows shown.
  add(CarouselLoadingViewModel_().apply(modelInitializer))
}

/** A builder of [EmptyStateCardViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.emptyStateCardView(modelInitializer: EmptyStateCardViewModelBuilder.() -> Unit) {
  add(EmptyStateCardViewModel_().apply(modelInitializer))
}

/** A builder of [JobCardViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.jobCardView(modelInitializer: JobCardViewModelBuilder.() -> Unit) {
  // apply returns the same instance it configured, so the model added is the one the block
  // changed, never a copy.
  add(JobCardViewModel_().apply(modelInitializer))
}

/** A builder of [LoadingViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.loadingView(modelInitializer: LoadingViewModelBuilder.() -> Unit) {
  add(LoadingViewModel_().apply(modelInitializer))
}

/** A builder of [SearchFiltersViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.searchFiltersView(modelInitializer: SearchFiltersViewModelBuilder.() -> Unit) {
  add(SearchFiltersViewModel_().apply(modelInitializer))
}

/** A builder of [SectionHeaderViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.sectionHeaderView(modelInitializer: SectionHeaderViewModelBuilder.() -> Unit) {
  add(SectionHeaderViewModel_().apply(modelInitializer))
}

/** A builder of [UploadResumeCardViewModel_] for use in kotlin DSLs. */
inline fun ModelCollector.uploadResumeCardView(modelInitializer: UploadResumeCardViewModelBuilder.() -> Unit) {
  add(UploadResumeCardViewModel_().apply(modelInitializer))
}
