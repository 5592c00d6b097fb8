package com.drasafen.screen.model;

import h4.c_2;

import java.util.List;

/**
 * Response model for a demo request. Each field is filled from the JSON key named in its c_2
 * annotation, so renaming a field is harmless but changing an annotation string breaks the
 * mapping.
 */
public class TryDemoResponse {
	
	/**
	 * Top-level keys are upper case while nested keys are snake_case, so the two levels cannot
	 * share one naming policy.
	 */
	@c_2("STATUS")
	private String status;
	@c_2("MESSAGE")
	private String message;
	/**
	 * Stays null when the payload has no RESULT key, so callers must check before reading the
	 * nested lists.
	 */
	@c_2("RESULT")
	private Result result;

	public String getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Package-private and static, so only code in this package can name the type; nesting it
	 * inside the outer class keeps the JSON tree shape visible.
	 */
	static class Result {
		@c_2("download_priority_list")
		private List<DownloadPriorityListItem> downloadPriorityList;
		@c_2("schedule_detail")
		private List<ScheduleDetailItem> scheduleDetail;

		public List<DownloadPriorityListItem> getDownloadPriorityList() {
			return downloadPriorityList;
		}

		public List<ScheduleDetailItem> getScheduleDetail() {
			return scheduleDetail;
		}

		/**
		 * One schedule holding its sub-schedules, which in turn hold time slots, playlists and
		 * designs, mirroring the nesting of the JSON.
		 */
		static class ScheduleDetailItem {
			@c_2("schedule_id")
			private String scheduleId;
			@c_2("schedule_name")
			private String scheduleName;
			@c_2("schedule_description")
			private String scheduleDescription;

			@c_2("sub_schedule_list")
			private List<SubScheduleListItem> subScheduleList;

			public String getScheduleDescription() {
				return scheduleDescription;
			}

			public String getScheduleId() {
				return scheduleId;
			}

			public String getScheduleName() {
				return scheduleName;
			}

			public List<SubScheduleListItem> getSubScheduleList() {
				return subScheduleList;
			}

			static class SubScheduleListItem {
				@c_2("schedule_type_name")
				private String scheduleTypeName;
				@c_2("effective_from")
				private String effectiveFrom;
				@c_2("master_schedule_type_id")
				private String masterScheduleTypeId;
				@c_2("description")
				private String description;
				/**
				 * The field name keeps the spelling of the JSON key it maps to; correcting the
				 * spelling in the annotation would stop it from being filled.
				 */
				@c_2("is_effective_till_date_foreaver")
				private String isEffectiveTillDateForeaver;
				@c_2("effective_till")
				private String effectiveTill;
				@c_2("sub_schedule_name")
				private String subScheduleName;
				@c_2("sub_schedule_id")
				private String subScheduleId;
				/**
				 * Kept as the raw string from the payload; any ordering by priority has to parse
				 * it first.
				 */
				@c_2("event_priority")
				private String eventPriority;

				/**
				 * Repeats the parent schedule id, so a sub-schedule still carries its owner's id
				 * when it is handled on its own.
				 */
				@c_2("schedule_id")
				private String scheduleId;

				@c_2("schedule_time")
				private List<ScheduleTimeItem> scheduleTime;

				public String getDescription() {
					return description;
				}

				public String getEffectiveFrom() {
					return effectiveFrom;
				}

				public String getEffectiveTill() {
					return effectiveTill;
				}

				public String getEventPriority() {
					return eventPriority;
				}

				public String getIsEffectiveTillDateForeaver() {
					return isEffectiveTillDateForeaver;
				}

				public String getMasterScheduleTypeId() {
					return masterScheduleTypeId;
				}

				public String getScheduleId() {
					return scheduleId;
				}

				public List<ScheduleTimeItem> getScheduleTime() {
					return scheduleTime;
				}

				public String getScheduleTypeName() {
					return scheduleTypeName;
				}

				public String getSubScheduleId() {
					return subScheduleId;
				}

				public String getSubScheduleName() {
					return subScheduleName;
				}

				/**
				 * One play window. The from and to times and the days are raw strings, and no
				 * format is enforced here.
				 */
				static class ScheduleTimeItem {
					@c_2("to_time")
					private String toTime;
					@c_2("days")
					private String days;
					@c_2("from_time")
					private String fromTime;
					@c_2("schedule_id")
					private String scheduleId;
					@c_2("sub_schedule_id")
					private String subScheduleId;
					@c_2("schedule_play_time_id")
					private String schedulePlayTimeId;

					@c_2("playlist")
					private List<PlaylistItem> playlist;

					public String getDays() {
						return days;
					}

					public String getFromTime() {
						return fromTime;
					}

					public List<PlaylistItem> getPlaylist() {
						return playlist;
					}

					public String getScheduleId() {
						return scheduleId;
					}

					public String getSchedulePlayTimeId() {
						return schedulePlayTimeId;
					}

					public String getSubScheduleId() {
						return subScheduleId;
					}

					public String getToTime() {
						return toTime;
					}

					static class PlaylistItem {
						@c_2("playlist_id")
						private String playlistId;
						@c_2("playlist_description")
						private String playlistDescription;
						@c_2("playlist_name")
						private String playlistName;
						@c_2("playlist_interval_time")
						private String playlistIntervalTime;
						/**
						 * A primitive int, so a missing sequence key reads as 0, which is
						 * indistinguishable from a real 0.
						 */
						@c_2("sequence")
						private int sequence;
						@c_2("schedule_id")
						private String scheduleId;
						@c_2("sub_schedule_id")
						private String subScheduleId;
						@c_2("schedule_play_time_id")
						private String schedulePlayTimeId;

						@c_2("design_list")
						private List<DesignListItem> designList;

						public List<DesignListItem> getDesignList() {
							return designList;
						}

						public String getPlaylistDescription() {
							return playlistDescription;
						}

						public String getPlaylistId() {
							return playlistId;
						}

						public String getPlaylistIntervalTime() {
							return playlistIntervalTime;
						}

						public String getPlaylistName() {
							return playlistName;
						}

						public String getScheduleId() {
							return scheduleId;
						}

						public String getSchedulePlayTimeId() {
							return schedulePlayTimeId;
						}

						public int getSequence() {
							return sequence;
						}

						public String getSubScheduleId() {
							return subScheduleId;
						}

						static class DesignListItem {
							@c_2("design_id")
							private String designId;
							@c_2("uploaded_html")
							private String uploadedHtml;
							@c_2("playlist_id")
							private String playlistId;
							@c_2("design_name")
							private String designName;
							@c_2("design_description")
							private String designDescription;
							@c_2("is_background_media")
							private String isBackgroundMedia;
							@c_2("interval_time")
							private String intervalTime;
							@c_2("design_type")
							private String designType;
							@c_2("sub_schedule_id")
							private String subScheduleId;
							@c_2("schedule_id")
							private String scheduleId;

							/**
							 * Elements are left untyped, so each entry arrives as whatever generic
							 * structure the JSON library builds for it.
							 */
							@c_2("slideshow_list")
							private List<Object> slideshowList;

							public String getDesignDescription() {
								return designDescription;
							}

							public String getDesignId() {
								return designId;
							}

							public String getDesignName() {
								return designName;
							}

							public String getDesignType() {
								return designType;
							}

							public String getIntervalTime() {
								return intervalTime;
							}

							public String getIsBackgroundMedia() {
								return isBackgroundMedia;
							}

							public String getPlaylistId() {
								return playlistId;
							}

							public String getScheduleId() {
								return scheduleId;
							}

							public List<Object> getSlideshowList() {
								return slideshowList;
							}

							public String getSubScheduleId() {
								return subScheduleId;
							}

							public String getUploadedHtml() {
								return uploadedHtml;
							}
						}
					}
				}
			}
		}

		/**
		 * One file to download. Its ids and flags use mixed types: the history id and completion
		 * flag are ints, while priority and the html flag are strings.
		 */
		static class DownloadPriorityListItem {
			@c_2("account_device_screen_downloading_history_id")
			private int accountDeviceScreenDownloadingHistoryId;
			@c_2("is_html_file")
			private String isHtmlFile;
			@c_2("priority")
			private String priority;
			@c_2("image_html_path")
			private String imageHtmlPath;
			@c_2("is_completed_download")
			private int isCompletedDownload;

			public int getAccountDeviceScreenDownloadingHistoryId() {
				return accountDeviceScreenDownloadingHistoryId;
			}

			public String getImageHtmlPath() {
				return imageHtmlPath;
			}

			public int getIsCompletedDownload() {
				return isCompletedDownload;
			}

			public String getIsHtmlFile() {
				return isHtmlFile;
			}

			public String getPriority() {
				return priority;
			}
		}
	}
}
